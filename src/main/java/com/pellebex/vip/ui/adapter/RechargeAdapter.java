/*
 * Lists recharge packages plus an optional banner header, using two view types. When mAd is set,
 * the row count is the data size plus one, position 0 is the banner, and the package at position p
 * comes from item p - 1. setAd only stores the banner, so it takes effect the next time the list
 * is refreshed.
 */
package com.pellebex.vip.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ItemRechargeBinding;
import com.pellebex.vip.databinding.ItemRechargeHeadBinding;
import com.pellebex.vip.model.dto.RechargeInfoDto;

import java.util.List;

/**
 * Description: <充值页面Adapter><br>
 */
public class RechargeAdapter extends BaseMultipleAdapter<RechargeInfoDto.CreditBean> {
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * Banner data; null means no header row at all.
     */
    private RechargeInfoDto.AdBean mAd;
    public void setAd(RechargeInfoDto.AdBean ad) {
        mAd = ad;
    }

    public RechargeAdapter(Context context, Object listener) {
        super(context, listener);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEAD gets the package layout.
        if (viewType != TYPE_HEAD) {
            return new ViewHolder<>(ItemRechargeBinding.bind(getItemView(parent, R.layout.item_recharge)));
        }
        return new ViewHolder<>(ItemRechargeHeadBinding.bind(getItemView(parent, R.layout.item_recharge_head)));
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        switch (holder.getItemViewType()) {
            case TYPE_HEAD:
                bindHead(holder, position);
                break;
            case TYPE_ITEM:
                bindItem(holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 6 packages with a banner give 7 rows, and without a banner they give 6.
        return mAd != null ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The header can only be position 0, and only when a banner is set; every other position
        // is a package.
        return (mAd != null && position == 0) ? TYPE_HEAD : TYPE_ITEM;
    }

    private void bindHead(ViewHolder<ItemRechargeHeadBinding> holder, int position) {
        if (mAd != null) {
            ImageLoader.loadImage(mContext, mAd.getPic(), holder.mBinding.ivImage);
        }
    }

    private void bindItem(ViewHolder<ItemRechargeBinding> holder, int position) {
        // Shifted by one for the header: position 1 shows item 0 and position 6 shows item 5.
        // Binding is skipped if getItem returns null.
        RechargeInfoDto.CreditBean creditBean = getItem(position - 1);
        if (creditBean != null) {
            holder.mBinding.tvGold.setText(creditBean.getMoney());
            // The price gets the 元 suffix, getPresent() is shown as bonus gold and getAdnumber()
            // as a number of ad-free months.
            holder.mBinding.tvMoney.setText(creditBean.getRmb() + "元");
            holder.mBinding.tvHandSelf.setText("加赠" + creditBean.getPresent() + "金币");
            holder.mBinding.tvFreeAd.setText("免广告" + creditBean.getAdnumber() + "月");
        }
    }
}
