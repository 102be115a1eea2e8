/*
 * Binds DecorationDto items to item_design cards: a rounded thumbnail, a lock icon, a price label
 * and the title. The lock and the label both depend on the account's VIP state from
 * AccountInfoManager and on the item's payment fields.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ItemDesignBinding;

import java.util.List;

public class DesignAdapter extends SingleAdapter<DecorationDto, ItemDesignBinding> {
    public DesignAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemDesignBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDesignBinding.bind(getItemView(parent, R.layout.item_design)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDesignBinding> holder, int position, List<Object> payloads) {
        DecorationDto decoration = getItem(position);
        // The thumbnail uses the mini image URL, centre-cropped with corner radius 10, with
        // shape_fff5f8_radius_12dp given as the drawable resource.
        ImageLoader.loadRoundImage(decoration.getImgurl_mini(), holder.mBinding.ivImage, 10, new CenterCrop(), R.drawable.shape_fff5f8_radius_12dp);
        // The lock is hidden if any one condition holds: a VIP account, a free item, an item
        // already paid for, a zero price, or sharefree or adfree equal to "1". For example, a
        // 30-coin unpaid item with adfree "1" shows no lock.
        if (AccountInfoManager.getInstance().isVip() || decoration.getFree() || decoration.getIfpay() || decoration.getPaymoney() == 0 ||
                "1".equals(decoration.getSharefree()) || "1".equals(decoration.getAdfree())) {
            holder.mBinding.ivLocked.setVisibility(View.GONE);
        } else {
            holder.mBinding.ivLocked.setVisibility(View.VISIBLE);
        }
        // The label checks paid first (已购买, bought), then price 0 (免费, free), then VIP (已解锁,
        // unlocked), else the price plus 金币 (coins), so a price of 30 gives "30金币". The logged-in
        // and logged-out branches yield the same label.
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            holder.mBinding.tvMoney.setText(decoration.getIfpay() ? "已购买" : decoration.getPaymoney() == 0 ? "免费" : AccountInfoManager.getInstance().isVip() ? "已解锁" : decoration.getPaymoney() + "金币");
        } else {
            holder.mBinding.tvMoney.setText(decoration.getIfpay() ? "已购买" : decoration.getPaymoney() == 0 ? "免费" : AccountInfoManager.getInstance().isVip() ? "已解锁" : decoration.getPaymoney() + "金币");
        }

        holder.mBinding.tvName.setText(decoration.getTitle());
    }
}
