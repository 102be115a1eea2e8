/*
 * Shows one image per grid cell. It loads from the entry's URL when there is one and otherwise
 * from its drawable resource id. TopicDetailAdapter creates one of these for each post to show
 * that post's thumbnails.
 */
package com.pellebex.topic.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.topic.R;
import com.pellebex.topic.databinding.ItemGridImageBinding;
import com.pellebex.topic.model.dto.ImageDto;

import java.util.List;

public class ItemImageAdapter extends SingleDiffAdapter<ImageDto, ItemGridImageBinding> {

    public ItemImageAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemGridImageBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemGridImageBinding.bind(getItemView(parent, R.layout.item_grid_image)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemGridImageBinding> holder, int position, List<Object> payloads) {
        ImageDto dto = mData.get(position);
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the resource id.
        if (!TextUtils.isEmpty(dto.getUrl())) {
            ImageLoader.loadImage(mContext, dto.getUrl(), holder.mBinding.ivImage);
        } else {
            ImageLoader.loadImage(mContext, dto.getResId(), holder.mBinding.ivImage);
        }

    }

}
