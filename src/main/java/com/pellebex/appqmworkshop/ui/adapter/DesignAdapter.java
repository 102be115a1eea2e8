/*
 * Shows DecorationDto designs as cards with a rounded thumbnail, a title, a lock badge and a price
 * label. Both the badge and the label are worked out on each bind from the item and from the
 * current account in AccountInfoManager.
 */
package com.pellebex.appqmworkshop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.appqmworkshop.R;
import com.pellebex.designlevel.databinding.ItemDesignBinding;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;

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
        DecorationDto dto = getItem(position);
        // The thumbnail uses a corner radius of 10 with center-crop. The rounded pink shape is
        // passed as the placeholder.
        ImageLoader.loadRoundImage(dto.getImgurl_mini(), holder.mBinding.ivImage, 10, new CenterCrop(), R.drawable.shape_fff5f8_radius_12dp);
        // The lock is hidden if any of these holds: the user is VIP, the item is free, it is
        // already paid for, or its price is 0.
        holder.mBinding.ivLocked.setVisibility(AccountInfoManager.getInstance().isVip() || dto.getFree() || dto.getIfpay() || dto.getPaymoney() == 0 ? View.GONE : View.VISIBLE);
        // The label is chosen in order: purchased gives "已购买", then price 0 gives "免费", then VIP
        // gives "已解锁", else the price followed by "金币". For example, price 30 with no purchase and
        // no VIP shows "30金币".
        if(AccountInfoManager.getInstance().checkUserIsLogin()) {
            holder.mBinding.tvMoney.setText(dto.getIfpay() ? "已购买" : dto.getPaymoney() == 0 ? "免费" : AccountInfoManager.getInstance().isVip() ? "已解锁" : dto.getPaymoney() + "金币");
        } else {
            holder.mBinding.tvMoney.setText(dto.getIfpay() ? "已购买" : dto.getPaymoney() == 0 ? "免费" : AccountInfoManager.getInstance().isVip() ? "已解锁" : dto.getPaymoney() + "金币");
        }
        holder.mBinding.tvName.setText(dto.getTitle());
    }
}
