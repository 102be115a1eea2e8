/*
 * Binds ColorDto items to swatch views using a diff-based single-type adapter. Position 0 is an
 * icon entry on a transparent color that is never shown as selected. Position 8 only has its
 * selection cleared. Every other position draws the item's color string and shows its selection
 * flag.
 */
package com.pellebex.appqmworkshop.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.utils.Log;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.appqmworkshop.R;
import com.pellebex.designlevel.databinding.ItemColorBinding;
import com.pellebex.appqmworkshop.model.dto.ColorDto;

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
        ColorDto item = getItem(position);
        if(position == 0) {
            holder.mBinding.cvColor.setColor(Color.TRANSPARENT);
            holder.mBinding.cvColor.setImageResource(R.drawable.ic_font_color_selector);
            holder.mBinding.cvColor.setSelected(false);
        } else if(position == 8) {
            holder.mBinding.cvColor.setSelected(false);
        }else {
            Log.e("TAG", "顔色" + item.getColor());
            // Color.parseColor accepts forms like "#FF0000" or "#80FF0000" and throws
            // IllegalArgumentException for anything it cannot parse.
            holder.mBinding.cvColor.setColor(Color.parseColor(item.getColor()));
            holder.mBinding.cvColor.setSelected(item.isSelect());
        }
    }
}
