/*
 * Shows each MaterialDto as one cell: the picture loads through ImageLoader, the name comes from
 * content and the stock from nums. Every view is set on each bind, so a recycled cell shows only
 * its current item.
 */
package com.pellebex.modulecool.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.modulecool.R;
import com.pellebex.modulecool.databinding.ItemMineMaterialBinding;
import com.pellebex.modulecool.model.dto.MaterialDto;

import java.util.List;

/**
 * The user's own materials, each with how many are left.
 */
public class MineMaterialAdapter extends SingleDiffAdapter<MaterialDto, ItemMineMaterialBinding> {

    public MineMaterialAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemMineMaterialBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemMineMaterialBinding.bind(getItemView(parent, R.layout.item_mine_material)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemMineMaterialBinding> holder, int position, List<Object> payloads) {
        MaterialDto item = getItem(position);
        ImageLoader.loadImage(mContext, item.getImgurl(), holder.mBinding.ivImage);
        holder.mBinding.tvName.setText(item.getContent());
        // nums is shown exactly as received, with an "x" in front, so "3" becomes "x3". No number
        // parsing happens here.
        holder.mBinding.tvNumbers.setText("x" + item.getNums());
    }
}
