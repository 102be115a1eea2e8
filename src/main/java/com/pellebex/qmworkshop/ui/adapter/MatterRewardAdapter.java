/*
 * Loads each DecorationDto's imgurl into one item_matter_reward cell. It adds no click handling
 * and no fallback for a missing url.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ItemMatterRewardBinding;

import java.util.List;

/**
 * Pictures of the rewarded matters, one item_matter_reward cell each.
 */
public class MatterRewardAdapter extends SingleAdapter<DecorationDto, ItemMatterRewardBinding> {

    public MatterRewardAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemMatterRewardBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemMatterRewardBinding.bind(getItemView(parent, R.layout.item_matter_reward)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemMatterRewardBinding> holder, int position, List<Object> payloads) {
        // A plain load with no rounding or crop option, unlike the task adapters.
        ImageLoader.loadImage(mContext, getItem(position).getImgurl(), holder.mBinding.ivImage);
    }
}
