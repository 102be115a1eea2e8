/*
 * Binds a list of VipInterestsDto into item_fun cells, each showing a title, an image from a
 * resource id and a lock icon. A single adapter-wide mLock flag decides whether the lock shows on
 * every cell at once.
 */
package com.pellebex.vip.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ItemFunBinding;
import com.pellebex.vip.model.dto.VipInterestsDto;

import java.util.List;

public class FunAdapter extends SingleDiffAdapter<VipInterestsDto, ItemFunBinding> {
    /**
     * One flag for all rows; setLock only stores it, so rows already on screen change only when
     * they are bound again.
     */
    private boolean mLock;
    public FunAdapter(Context context, Object listener) {
        super(context, listener);
    }

    @Override
    protected ViewHolder<ItemFunBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemFunBinding.bind(getItemView(parent, R.layout.item_fun)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemFunBinding> holder, int position, List<Object> payloads) {
        VipInterestsDto model = mData.get(position);
        // GONE rather than INVISIBLE, so a hidden lock icon takes up no space in the cell.
        holder.mBinding.ivLock.setVisibility(mLock ? View.VISIBLE : View.GONE);
        holder.mBinding.tvTitle.setText(model.getTitle());
        // getImageId() must return a drawable resource id, because it is passed to
        // setImageResource.
        holder.mBinding.ivImage.setImageResource(model.getImageId());
    }

    public boolean isLock() {
        return mLock;
    }

    public void setLock(boolean lock) {
        mLock = lock;
    }
}
