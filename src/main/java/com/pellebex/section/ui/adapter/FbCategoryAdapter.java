/*
 * Binds TopicType categories into rows that show a name, a logo loaded through ImageLoader and a
 * check mark. The mark follows only each item's select flag. This adapter never changes that flag,
 * so a caller must update the items and refresh the adapter to move the selection.
 */
package com.pellebex.section.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.qmlikecommon.model.dto.TopicType;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ItemFbCategoryBinding;

import java.util.List;

public class FbCategoryAdapter extends SingleDiffAdapter<TopicType, ItemFbCategoryBinding> {

    public FbCategoryAdapter(Context context, Object object) {
        super(context, object);
    }

    @Override
    protected ViewHolder<ItemFbCategoryBinding> createDataViewHolder(ViewGroup viewGroup, int type) {
        return new ViewHolder<>(ItemFbCategoryBinding.bind(getItemView(viewGroup, R.layout.item_fb_category)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemFbCategoryBinding> holder, int i, List<Object> payloads) {
        TopicType topicType = getItem(i);
        holder.mBinding.tvName.setText(topicType.getName());
        ImageLoader.loadImage(mContext, topicType.getLogo(), holder.mBinding.ivIcon);
        // GONE rather than INVISIBLE, so an unselected row reserves no space for the mark.
        holder.mBinding.ivSelect.setVisibility(topicType.isSelect() ? View.VISIBLE : View.GONE);
    }
}
