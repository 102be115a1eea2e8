/*
 * Binds a list of VipInterestsDto (the VIP benefit list) into item_vip cells, each showing a
 * title, an image from a resource id and a lock icon. The code is the same as FunAdapter apart
 * from the layout and binding class: one adapter-wide mLock flag shows or hides the lock on every
 * row.
 */
package com.pellebex.vip.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ItemVipBinding;
import com.pellebex.vip.model.dto.VipInterestsDto;

import java.util.List;

/**
 * @Package:com.pellebex.vip.ui.adapter
 * @ClassName: VipAdapter.java
 * @Description:VIP会员权益列表
 */
public class VipAdapter extends SingleDiffAdapter<VipInterestsDto, ItemVipBinding> {
    /**
     * One lock state shared by all rows, not stored per item.
     */
    private boolean mLock;
    public VipAdapter(Context context, Object listener) {
        super(context, listener);
    }

    @Override
    protected ViewHolder<ItemVipBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemVipBinding.bind(getItemView(parent, R.layout.item_vip)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemVipBinding> holder, int position, List<Object> payloads) {
        VipInterestsDto model = mData.get(position);
        // GONE rather than INVISIBLE, so an unlocked row leaves no gap where the icon would be.
        holder.mBinding.ivLock.setVisibility(mLock ? View.VISIBLE : View.GONE);
        holder.mBinding.tvTitle.setText(model.getTitle());
        holder.mBinding.ivImage.setImageResource(model.getImageId());
    }

    public boolean isLock() {
        return mLock;
    }

    /**
     * Only stores the flag; rows already bound keep their old lock visibility until they are bound
     * again.
     */
    public void setLock(boolean lock) {
        mLock = lock;
    }
}
