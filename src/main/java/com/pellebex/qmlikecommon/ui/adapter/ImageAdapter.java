/*
 * Shows a list of IImage items as a grid of pictures: each row inflates item_grid_image and loads
 * the item's URL into its image view through ImageLoader. PostAdapter builds one of these for each
 * post to show up to three of that post's pictures.
 */
package com.pellebex.qmlikecommon.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.qmlikecommon.R;
import com.cybetix.qmlikecommon.databinding.ItemGridImageBinding;
import com.pellebex.qmlikecommon.model.dto.IImage;

import java.util.List;

public class ImageAdapter extends SingleDiffAdapter<IImage, ItemGridImageBinding> {
    public ImageAdapter(Context context, Object object) {
        super(context, object);
    }

    @Override
    protected ViewHolder<ItemGridImageBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemGridImageBinding.bind(getItemView(parent, R.layout.item_grid_image)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemGridImageBinding> holder, int position, List<Object> list) {
        // The item is looked up by position in mData on every bind, so the picture follows the
        // data rather than the recycled view.
        IImage img = mData.get(position);
        ImageLoader.loadImage(mContext, img.getUrl(), holder.mBinding.ivImage);
    }
}
