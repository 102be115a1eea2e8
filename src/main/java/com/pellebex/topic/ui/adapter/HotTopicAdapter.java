/*
 * Binds each hot-topic entry into a list row. Each row shows a rounded cover image, the title with
 * a tag drawable placed before it, a description, a discussion count and a rank badge. The rank
 * comes from the row position, not from any field of the entry, so it follows the order of the
 * adapter's data.
 */
package com.pellebex.topic.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.widget.spannable.SpanTextView;
import com.pellebex.topic.R;
import com.pellebex.topic.databinding.ItemHotTopicBinding;
import com.pellebex.topic.model.dto.HotTopicDto;

import java.util.List;

/**
 * 热门话题
 */
public class HotTopicAdapter extends SingleDiffAdapter<HotTopicDto.DataBean, ItemHotTopicBinding> {

    public HotTopicAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemHotTopicBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemHotTopicBinding.bind(getItemView(parent, R.layout.item_hot_topic)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemHotTopicBinding> holder, int position, List<Object> payloads) {
        HotTopicDto.DataBean dataBean = mData.get(position);
        ImageLoader.loadRoundImage(mContext, dataBean.getImg(), holder.mBinding.ivCover,1, new CenterCrop());
        holder.mBinding.tvTitle.setText(dataBean.getCname());
        holder.mBinding.tvTitle.setSpan(new SpanTextView.Span()
                .setResId(R.drawable.bg_hot_topic_tag)
                .setBefore(true));
        holder.mBinding.tvDesc.setText(dataBean.getDescx());
        // The count is joined directly with the suffix, so a value of 25 shows as "25讨论".
        holder.mBinding.tvCount.setText(dataBean.getNums() + "讨论");
        // Ranks are one-based, so position 0 shows "1" and position 4 shows "5".
        holder.mBinding.tvRank.setText(String.valueOf(position + 1));
        // Only the first two rows get their own badge backgrounds; the third row and every row
        // after it share the rank3 drawable.
        if (position == 0) {
            holder.mBinding.tvRank.setBackgroundResource(R.drawable.ic_hot_topic_rank1);
        } else if (position == 1) {
            holder.mBinding.tvRank.setBackgroundResource(R.drawable.ic_hot_topic_rank2);
        } else {
            holder.mBinding.tvRank.setBackgroundResource(R.drawable.ic_hot_topic_rank3);
        }
    }

}
