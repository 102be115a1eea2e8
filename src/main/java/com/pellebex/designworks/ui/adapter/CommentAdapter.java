/*
 * Shows the comments on a decoration work as a list, one row per comment, with the author's
 * avatar, name, text and post date. DecorationWorkDetailAdapter builds one of these for its
 * comment block and passes its own follow listener in. Tapping an avatar hands that row's comment
 * to the listener as an IFollow.
 */
package com.pellebex.designworks.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.ItemDetailCommentBinding;
import com.pellebex.designworks.model.dto.DecorationCommentDto;

import java.util.List;

public class CommentAdapter extends SingleDiffAdapter<DecorationCommentDto.DataBean, ItemDetailCommentBinding> {

    private FollowUserListener<IFollow> mFollowUserListener;

    /**
     * May be called at any time: the avatar click handler reads the field when the click happens,
     * not when the row is bound, so a listener set later still receives clicks on rows already
     * shown.
     */
    public void setFollowUserListener(FollowUserListener<IFollow> followUserListener) {
        mFollowUserListener = followUserListener;
    }

    public CommentAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemDetailCommentBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDetailCommentBinding.bind(getItemView(parent, R.layout.item_detail_comment)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDetailCommentBinding> holder, int position, List<Object> paylodas) {
        DecorationCommentDto.DataBean item = getItem(position);
        holder.mBinding.desc.setText(item.getContent());
        holder.mBinding.name.setText(item.getUsername());
        // The post date is shown as year-month-day only, with no time of day.
        holder.mBinding.time.setText(DateUtils.formatTime("yyyy-MM-dd", item.getPostdate(), true));
        ImageLoader.loadRoundImage(mContext, item.getFace(), holder.mBinding.ivAvatar, 100, new CenterCrop());
        // The like count view is hidden on every row, whatever the data holds.
        holder.mBinding.zanCount.setVisibility(View.GONE);
        // The listener is checked for null inside the click, so avatar taps are dropped while no
        // follow listener is set.
        holder.mBinding.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mFollowUserListener != null) {
                    mFollowUserListener.onUserAvatarClicked(item);
                }
            }
        });
    }
}
