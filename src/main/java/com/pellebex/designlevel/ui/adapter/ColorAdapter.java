/*
 * Binds color swatches where the position, not the item, decides how a cell is drawn. Position 0
 * shows an icon with color 0 and is never selected. Position 8 only has its selection cleared.
 * Every other position takes its color and selected state from the item.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemColorBinding;
import com.pellebex.designlevel.model.dto.ColorDto;

import java.util.List;

public class ColorAdapter extends SingleDiffAdapter<ColorDto, ItemColorBinding> {
    public ColorAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemColorBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemColorBinding.bind(getItemView(parent, R.layout.item_color)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemColorBinding> holder, int position, List<Object> payloads) {
        ColorDto dto = getItem(position);
        if (position == 0) {
            holder.mBinding.cvColor.setColor(0);
            holder.mBinding.cvColor.setImageResource(R.drawable.ic_font_color_selector);
            holder.mBinding.cvColor.setSelected(false);
        } else if (position == 8) {
            holder.mBinding.cvColor.setSelected(false);
        } else {
            // The color string is logged on every bind of an ordinary position.
            Log.e("TAG", "顔色" + dto.getColor());
            // An empty color string skips both the color and the selection update for this cell; a
            // non-empty one must be in a form Color.parseColor accepts, such as "#FF0000".
            if (!TextUtils.isEmpty(dto.getColor())) {
                holder.mBinding.cvColor.setColor(Color.parseColor(dto.getColor()));
                holder.mBinding.cvColor.setSelected(dto.isSelect());
            }
        }
    }
}
