/*
 * Shows at most the first three Pic entries as grid images, loading each entry's imgurl into its
 * cell.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.qmlikecommon.databinding.ItemGridImageBinding;
import com.pellebex.account.R;
import com.pellebex.account.model.dto.Pic;

import java.util.List;

public class PicAdapter extends SingleDiffAdapter<Pic, ItemGridImageBinding> {
    public PicAdapter(Context context, Object listener) {
        super(context, listener);
    }

    @Override
    public int getItemCount() {
        // Limits the rows without trimming mData: five pictures give 3 items, two give 2, and an
        // empty list gives 0.
        return Math.min(mData.size(), 3);
    }

    @Override
    protected ViewHolder<ItemGridImageBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemGridImageBinding.bind(
                getItemView(parent, R.layout.item_grid_image)
        ));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemGridImageBinding> holder, int position, List<Object> payloads) {
        // Because getItemCount caps the count, position never goes past 2, so get stays within
        // mData.
        ImageLoader.loadImage(mContext, mData.get(position).imgurl, holder.mBinding.ivImage);
    }
}
