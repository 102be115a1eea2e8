/*
 * Binds each ColorDto to the cvColor swatch. The row's position, not its data, decides which of
 * three paths it takes. Position 0 shows the font colour selector image on a transparent fill.
 * Position 8 only clears selection. Every other position shows the DTO's parsed colour and its
 * selection state.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ItemColorBinding;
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
        // Position 0 ignores its DTO and is never shown as selected.
        if (position == 0) {
            holder.mBinding.cvColor.setColor(Color.TRANSPARENT);
            holder.mBinding.cvColor.setImageResource(R.drawable.ic_font_color_selector);
            holder.mBinding.cvColor.setSelected(false);
        } else if (position == 8) {
            // This branch sets neither image nor colour, so the swatch keeps whatever those
            // properties last held on this view.
            holder.mBinding.cvColor.setSelected(false);
        } else {
            // Clearing the image resource with 0 removes a selector image that a recycled holder
            // kept from position 0.
            holder.mBinding.cvColor.setImageResource(0);
            Log.e("TAG", "顔色" + dto.getColor());
            // An empty colour leaves the swatch's fill untouched. A non-empty one must parse, e.g.
            // "#FF0000", or Color.parseColor throws IllegalArgumentException.
            if (!TextUtils.isEmpty(dto.getColor())) {
                holder.mBinding.cvColor.setColor(Color.parseColor(dto.getColor()));
                // Selection is set only together with a colour. An item with an empty colour keeps
                // the selection state the recycled view already had.
                holder.mBinding.cvColor.setSelected(dto.isSelect());
            }
        }
    }
}
