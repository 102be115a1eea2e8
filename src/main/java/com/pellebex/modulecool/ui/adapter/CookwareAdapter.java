/*
 * Binds each CookwareDto into one cell: the picture loads through ImageLoader, the name goes into
 * tvName and the check mark follows select. All three views are reset on every bind, so a recycled
 * cell keeps nothing from its earlier item.
 */
package com.pellebex.modulecool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.modulecool.R;
import com.pellebex.modulecool.databinding.ItemCookwareBinding;
import com.pellebex.modulecool.model.dto.CookwareDto;

import java.util.List;

/**
 * Cookware cells; the selected one shows its check mark.
 */
public class CookwareAdapter extends SingleDiffAdapter<CookwareDto, ItemCookwareBinding> {

    public CookwareAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemCookwareBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemCookwareBinding.bind(getItemView(parent, R.layout.item_cookware)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemCookwareBinding> holder, int position, List<Object> payloads) {
        CookwareDto item = getItem(position);
        ImageLoader.loadImage(mContext, item.getImgurl(), holder.mBinding.ivImage);
        holder.mBinding.tvName.setText(item.getName());
        // GONE rather than INVISIBLE, so an unselected cell leaves no space for the check.
        holder.mBinding.ivSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
    }
}
