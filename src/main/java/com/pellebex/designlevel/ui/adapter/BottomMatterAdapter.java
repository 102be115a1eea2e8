/*
 * Lists decoration items in one of two modes chosen by mSub. In outer mode each row takes an
 * item's getAddr() children and shows them in a nested BottomMatterAdapter switched to sub mode,
 * four per row in a grid. The outer item click listener is handed down, so taps on children reach
 * that same listener. In sub mode each cell shows an image, a name, a lock icon and a price label.
 * The flag must be set before any holder is created, because bindData casts holders by the same
 * flag that createDataViewHolder used.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemBottomMatterBinding;
import com.pellebex.designlevel.databinding.ItemSubBottomMatterBinding;

import java.util.List;

public class BottomMatterAdapter extends BaseMultipleAdapter<DecorationDto> {

    /**
     * False by default, so a new adapter is in outer mode until setSub(true) is called.
     */
    private boolean mSub;

    public void setSub(boolean sub) {
        mSub = sub;
    }

    public BottomMatterAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ViewBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        if (mSub) {
            return new ViewHolder<>(ItemSubBottomMatterBinding.bind(getItemView(parent, R.layout.item_sub_bottom_matter)));
        }
        return new ViewHolder<>(ItemBottomMatterBinding.bind(getItemView(parent, R.layout.item_bottom_matter)));
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        if (mSub) {
            bindSub((ViewHolder<ItemSubBottomMatterBinding>) holder, position);
        } else {
            bindMatter((ViewHolder<ItemBottomMatterBinding>) holder, position);
        }
    }

    private void bindSub(ViewHolder<ItemSubBottomMatterBinding> holder, int position) {
        DecorationDto dto = getItem(position);
        ImageLoader.loadRoundImage(dto.getImage(), holder.mBinding.ivImage,10,new CenterInside(),R.drawable.shape_fff5f8_radius_12dp);

        // The lock icon hides if any one of these grants access: a VIP account, the free flag,
        // already paid, a zero price, or sharefree or adfree equal to "1".
        if (AccountInfoManager.getInstance().isVip() || dto.getFree() || dto.getIfpay() || dto.getPaymoney() == 0 || "1".equals(dto.getSharefree()) || "1".equals(dto.getAdfree())) {
            holder.mBinding.ivLocked.setVisibility(View.GONE);
        } else {
            holder.mBinding.ivLocked.setVisibility(View.VISIBLE);
        }
        // The checks run in order: paid, then zero price, then VIP, else the price plus "金币". For
        // example, an unpaid item for a non-VIP account with paymoney 30 shows "30金币", even when
        // the free flag has already hidden the lock.
        holder.mBinding.tvMoney.setText(dto.getIfpay() ? "已购买" : (dto.getPaymoney() == 0 ? "免费" : (AccountInfoManager.getInstance().isVip() ? "已解锁" : dto.getPaymoney() + "金币")));
        holder.mBinding.tvName.setText(dto.getTitle());
    }

    private void bindMatter(ViewHolder<ItemBottomMatterBinding> holder, int position) {
        DecorationDto dto = getItem(position);
        List<DecorationDto> list = dto.getAddr();
        // A fresh sub-adapter is built on every bind, with mContext passed as both the context and
        // the tag.
        BottomMatterAdapter adapter = new BottomMatterAdapter(mContext, mContext);
        adapter.setSub(true);
        adapter.setOnItemClickListener(getItemClickListener());
        holder.mBinding.recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        holder.mBinding.recyclerView.setLayoutManager(layoutManager);
        adapter.setData(list);
    }
}
