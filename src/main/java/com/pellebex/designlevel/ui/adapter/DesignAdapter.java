/*
 * Binds decoration items as priced cells: a rounded thumbnail from getImgurl_mini(), a name, a
 * lock icon and a price label. The lock and label rules are the same as in the sub mode of
 * BottomMatterAdapter.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemDesignBinding;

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
        // Uses radius 10 and center-crop scaling, with a rounded shape drawable as the
        // placeholder.
        ImageLoader.loadRoundImage(dto.getImgurl_mini(), holder.mBinding.ivImage, 10, new CenterCrop(), R.drawable.shape_fff5f8_radius_12dp);

        // Any one of these hides the lock: a VIP account, the free flag, already paid, a zero
        // price, or sharefree or adfree equal to "1".
        if (AccountInfoManager.getInstance().isVip() || dto.getFree() || dto.getIfpay() || dto.getPaymoney() == 0 || "1".equals(dto.getSharefree()) || "1".equals(dto.getAdfree())) {
            holder.mBinding.ivLocked.setVisibility(View.GONE);
        } else {
            holder.mBinding.ivLocked.setVisibility(View.VISIBLE);
        }
        // Paid takes precedence over everything else, then a zero price shows "免费", then VIP shows
        // "已解锁". Otherwise the price is shown in coins, so paymoney 12 renders as "12金币".
        holder.mBinding.tvMoney.setText(dto.getIfpay() ? "已购买" : (dto.getPaymoney() == 0 ? "免费" : (AccountInfoManager.getInstance().isVip() ? "已解锁" : dto.getPaymoney()+"金币")));
        holder.mBinding.tvName.setText(dto.getTitle());
    }
}
