/*
 * Binds decoration items as image cells with a name, a lock icon and a lock-state label. The icon
 * and the label come from different sources. The icon follows account and pricing fields, and the
 * label follows the attached item, so the two can disagree for the same cell.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.drawerlib.core.op.ILockOpItem;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemDecoratorBinding;

import java.util.List;

public class DecoratorAdapter extends SingleAdapter<DecorationDto, ItemDecoratorBinding> {
    public DecoratorAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemDecoratorBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDecoratorBinding.bind(getItemView(parent,R.layout.item_decorator)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDecoratorBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);
        DecorationDto dto = getItem(position);
        // Uses the full image address getImgurl() with radius 10 and center-crop scaling.
        ImageLoader.loadRoundImage(dto.getImgurl(), holder.mBinding.ivImage,10,new CenterCrop(),R.drawable.test);
        // The icon hides if any one of these holds: a VIP account, the free flag, already paid, a
        // zero price, or sharefree or adfree equal to "1".
        if (AccountInfoManager.getInstance().isVip() || dto.getFree() || dto.getIfpay() || dto.getPaymoney() == 0 || "1".equals(dto.getSharefree()) || "1".equals(dto.getAdfree())) {
            holder.mBinding.ivLocked.setVisibility(View.GONE);
        } else {
            holder.mBinding.ivLocked.setVisibility(View.VISIBLE);
        }

        // Shows "已锁定" only when the attached item is an ILockOpItem whose isLocked() returns true;
        // a null item or any other type shows "已解锁".
        holder.mBinding.tvMoney.setText((dto.getItem() != null && dto.getItem() instanceof ILockOpItem && ((ILockOpItem) dto.getItem()).isLocked()) ? "已锁定" : "已解锁");
        holder.mBinding.tvName.setText(dto.getTitle());
    }

}
