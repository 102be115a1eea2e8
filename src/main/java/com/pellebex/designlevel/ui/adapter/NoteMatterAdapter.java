/*
 * Binds DecorationDto items into item_note_matter rows, each with a title, a rounded image and a
 * badge view. When needVip is set, every row shows the VIP icon. Otherwise a lock appears only on
 * paid items that the current non-VIP account has not unlocked.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemNoteMatterBinding;

import java.util.List;

public class NoteMatterAdapter extends SingleAdapter<DecorationDto, ItemNoteMatterBinding> {

    public void setNeedVip(boolean needVip) {
        this.needVip = needVip;
    }

    // 是否所有条目都显示vip标识
    private boolean needVip;

    public NoteMatterAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemNoteMatterBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemNoteMatterBinding.bind(getItemView(parent, R.layout.item_note_matter)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemNoteMatterBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);

        DecorationDto item = getItem(position);
        holder.mBinding.tvName.setText(item.getTitle());
        // Both branches round the image by 10 dp converted to pixels. An empty or null URL falls
        // back to the ic_note_paint_line drawable.
        if (TextUtils.isEmpty(item.getImgurl())) {
            ImageLoader.loadRoundImage(mContext, R.drawable.ic_note_paint_line,
                    holder.mBinding.ivImage, UiUtils.dip2px(10));
        } else {
            ImageLoader.loadRoundImage(mContext, item.getImgurl(), holder.mBinding.ivImage,
                    UiUtils.dip2px(10));
        }
        // 显示vip标识
        if (needVip) {
            // The icon is set in both badge branches because holders are reused and may still
            // carry the other icon.
            holder.mBinding.ivLocked.setImageResource(R.drawable.ic_note_vip);
            holder.mBinding.ivLocked.setVisibility(View.VISIBLE);
        }
        // 绘画素材，锁的渲染
        else {
            // The lock shows only if all of these hold: the account is not VIP, the item is not
            // free, it is not bought, its price is nonzero, and neither sharefree nor adfree is
            // "1". A VIP user or a paymoney of 0 gives no lock.
            if (!AccountInfoManager.getInstance().isVip() &&
                    (!item.getFree() && !item.getIfpay() && item.getPaymoney() != 0)
                    && !"1".equals(item.getSharefree()) && !"1".equals(item.getAdfree())) {
                // 绘画素材，锁的增加
                holder.mBinding.ivLocked.setImageResource(R.drawable.ic_decorate_lock);
                holder.mBinding.ivLocked.setVisibility(View.VISIBLE);
            } else {
                // Set to GONE so a recycled row drops a badge left from an earlier item.
                holder.mBinding.ivLocked.setVisibility(View.GONE);
            }
        }
    }
}
