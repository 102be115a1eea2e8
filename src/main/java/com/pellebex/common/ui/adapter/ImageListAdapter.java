/*
 * Binds Image items into a diffing list adapter. Each image is loaded from its file path, and a
 * tag is shown on the items marked as selected.
 */
package com.pellebex.common.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.common.R;
import com.pellebex.common.databinding.ItemSelectImageBinding;
import com.pellebex.common.model.dto.Image;

import java.util.List;

public class ImageListAdapter extends SingleDiffAdapter<Image, ItemSelectImageBinding> {

    public ImageListAdapter(Context mContext, Object owner) {
        super(mContext, owner);
    }

    @Override
    protected ViewHolder<ItemSelectImageBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        // Each item view is inflated from item_select_image and wrapped in its view binding.
        return new ViewHolder<>(ItemSelectImageBinding.bind(getItemView(parent, R.layout.item_select_image)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSelectImageBinding> holder, int posInData, List<Object> payLoads) {
        // Payloads are ignored, so every bind reloads the image and resets the tag. Selection is
        // read from the Image object itself.
        Image image = mData.get(posInData);
        ImageLoader.loadImage(mContext, image.getFilePath(), holder.mBinding.ivImage);
        holder.mBinding.selectTag.setVisibility(image.isSelect() ? View.VISIBLE : View.GONE);
    }

}
