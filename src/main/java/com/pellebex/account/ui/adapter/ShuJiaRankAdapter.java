/*
 * Shows a ranked list of ShujiaRankDto entries in the item_shujia_rank layout, binding avatar,
 * username, honor text and a rank number based on the row position.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemShujiaRankBinding;
import com.pellebex.account.model.dto.ShujiaRankDto;
import com.pellebex.common.constant.HttpConfig;

import java.util.List;

public class ShuJiaRankAdapter extends SingleDiffAdapter<ShujiaRankDto, ItemShujiaRankBinding> {
    public ShuJiaRankAdapter(Context context, Object listener) {
        super(context, listener);
    }

    @Override
    protected ViewHolder<ItemShujiaRankBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(
                ItemShujiaRankBinding.bind(
                        getItemView(parent, R.layout.item_shujia_rank)
                )
        );
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemShujiaRankBinding> holder, int position, List<Object> payloads) {
        ShujiaRankDto data = mData.get(position);

        // The icon value is always joined onto BASE_URL with a "/" between them, even when it is
        // empty.
        ImageLoader.loadRoundImage(mContext, HttpConfig.BASE_URL + "/" + data.getIcon(), holder.mBinding.ivHead, 300, new CenterCrop());
        holder.mBinding.tvName.setText(data.getUsername());
        // The integer sum is worked out first, left to right, so the rows read "1.", "2.", "3."
        // from position 0 onward.
        holder.mBinding.tvRank.setText(position + 1 + ".");
        holder.mBinding.tvDesc.setText(data.getHonor());
    }
}
