/*
 * Binds DecorationDto designs into item_panoramic_design rows showing the mini image, the title, a
 * lock badge and a price label. The lock depends only on the item's own payment fields, not on the
 * account's VIP status. The price label is derived from the same fields.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemPanoramicDesignBinding;

import java.util.List;

public class PanoramicDesignAdapter extends SingleAdapter<DecorationDto, ItemPanoramicDesignBinding> {

    public PanoramicDesignAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemPanoramicDesignBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemPanoramicDesignBinding.bind(getItemView(parent, R.layout.item_panoramic_design)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemPanoramicDesignBinding> holder, int position, List<Object> payloads) {
        DecorationDto item = getItem(position);

        // Loads the item's mini image URL with rounding value 10 and CenterCrop.
        ImageLoader.loadRoundImage(item.getImgurl_mini(), holder.mBinding.ivImage, 10,
                new CenterCrop(), R.drawable.shape_fff5f8_radius_12dp);
        // The row is locked when the item is not free, not bought, has a nonzero price, and has
        // neither sharefree nor adfree equal to "1". For example, an unbought, non-free item with
        // paymoney 50 shows the lock, while paymoney 0 hides it.
        if (!item.getFree() && !item.getIfpay() && item.getPaymoney() != 0  && !"1".equals(item.getSharefree())
                && !"1".equals(item.getAdfree())) {
            holder.mBinding.ivLocked.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.ivLocked.setVisibility(View.GONE);
        }
        // Purchase takes priority over price: when ifpay is true the label reads "已购买" even for a
        // priced item. Otherwise paymoney 0 gives "免费", and a paymoney of 50 gives "50金币".
        holder.mBinding.tvMoney.setText(item.getIfpay() ? "已购买" :
                item.getPaymoney() == 0 ? "免费" : item.getPaymoney() + "金币");
        holder.mBinding.tvName.setText(item.getTitle());
    }

}
