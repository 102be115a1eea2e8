/*
 * Binds each post inside a topic: avatar, author, date, VIP marks, hit and reply counts, text, a
 * follow button and a nested three-column grid of up to three images. Follow, unfollow and avatar
 * clicks go to an externally set FollowUserListener. A click on any image is relayed to this
 * adapter's own item click listener, with the full data list and the row's current position. Every
 * bind creates a new ItemImageAdapter for the row's nested RecyclerView.
 */
package com.pellebex.topic.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.moduleutils.utils.GridSpacingItemDecoration;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.topic.R;
import com.pellebex.topic.databinding.ItemTopicDetailBinding;
import com.pellebex.topic.model.dto.HotTopicDetailDto;
import com.pellebex.topic.model.dto.ImageDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 热门话题详情
 */
public class TopicDetailAdapter extends SingleDiffAdapter<HotTopicDetailDto.DataBean, ItemTopicDetailBinding> {
    /**
     * Receives follow, unfollow and avatar events; while it is null those clicks do nothing.
     */
    private FollowUserListener<HotTopicDetailDto.DataBean> mFollowUserListener;

    public TopicDetailAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemTopicDetailBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemTopicDetailBinding.bind(getItemView(parent, R.layout.item_topic_detail)));
    }

    public FollowUserListener<HotTopicDetailDto.DataBean> getFollowUserListener() {
        return mFollowUserListener;
    }

    public void setFollowUserListener(FollowUserListener<HotTopicDetailDto.DataBean> followUserListener) {
        mFollowUserListener = followUserListener;
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemTopicDetailBinding> holder, int position, List<Object> payloads) {
        final HotTopicDetailDto.DataBean item = mData.get(position);
        // The avatar path is appended to BASE_URL with a separator, and the radius of 1000 rounds
        // typical avatar sizes into a circle.
        ImageLoader.loadRoundImage(mContext, HttpConfig.BASE_URL + File.separator + item.getFace(), holder.mBinding.ivAvatar, 1000, new CenterCrop());
        holder.mBinding.tvUserName.setText(item.getAuthor());
        holder.mBinding.tvDate.setText(DateUtils.formatTime("yyyy-MM-dd", item.getPostdate(), true));
        holder.mBinding.ivVip.setVisibility(item.getIsvip() ? View.VISIBLE : View.GONE);
        holder.mBinding.tvVip.setVisibility(item.getIsvip() ? View.VISIBLE : View.GONE);
        holder.mBinding.tvHit.setText(item.getHits());
        holder.mBinding.tvComment.setText(item.getReplies());
        holder.mBinding.tvBookDesc.setText(item.getContents());
        // An attention value of "1" means the author is followed; any other value, including null,
        // shows the unfollowed text.
        holder.mBinding.btnFollow.setText(TextUtils.equals("1", item.getAttention()) ? "已关注" : "关注");
        // The selected state mirrors attention and is what the click handler later reads to choose
        // follow or unfollow.
        holder.mBinding.btnFollow.setSelected(TextUtils.equals("1", item.getAttention()));
        holder.mBinding.btnFollow.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mFollowUserListener == null) {
                    return;
                }
                // The choice is made from the button's state at click time, so a listener that
                // only toggles selection changes the next click's action without a rebind.
                if (holder.mBinding.btnFollow.isSelected()) {
                    mFollowUserListener.onUnFollow(item);
                } else {
                    mFollowUserListener.onFollow(item);
                }
            }
        });
        holder.mBinding.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mFollowUserListener != null) {
                    mFollowUserListener.onUserAvatarClicked(item);
                }
            }
        });
        // A new nested adapter replaces the previous one on every bind, with this adapter passed
        // as its tag.
        ItemImageAdapter adapter = new ItemImageAdapter(mContext, this);
        holder.mBinding.rvIamges.setAdapter(adapter);
        holder.mBinding.rvIamges.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Holders are recycled, so the 15dp grid spacing is added only once; adding it on every
        // bind would stack the spacing.
        if (holder.mBinding.rvIamges.getItemDecorationCount() == 0) {
            holder.mBinding.rvIamges.addItemDecoration(new GridSpacingItemDecoration(3, UiUtils.dip2px(mContext, 15), false));
        }
        adapter.setOnItemClickListener(new OnItemClickListener<ImageDto>() {
            @Override
            public void onItemClicked(List<ImageDto> imageDtos, int imagePosition) {
                // a click on any image opens the whole topic item
                int current = holder.getAdapterPosition();
                // The position is read when the click happens because the bound position may be
                // stale; a negative value means the holder is not attached to an item, so the
                // click is ignored.
                if (mItemClickListener != null && current >= 0) {
                    mItemClickListener.onItemClicked(mData, current);
                }
            }
        });

        List<ImageDto> images = new ArrayList<>();
        if (item.getRead_img() != null) {
            // Keeps at most the first three image paths, so five entries give three cells and a
            // null list gives an empty grid.
            for (int i = 0; i < item.getRead_img().size() && i < 3; i++) {
                images.add(new ImageDto(item.getRead_img().get(i)));
            }
        }
        // An empty list is still set, so a recycled row does not keep images from the post it
        // showed before.
        adapter.setData(images);
    }

}
