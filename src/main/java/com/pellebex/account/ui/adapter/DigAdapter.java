/*
 * Binds liked posts to the shared item_tiezi row through a diff-based adapter. Each row shows the
 * author's avatar and name, the title with HTML stripped, the formatted post time, the type name
 * as its tag, all of the post's images in a three-column grid, and the hit and reply counts. There
 * is no edit or select mode: the radio and the attachment view are always hidden. An avatar tap
 * opens the author's profile, and every follow tap goes to the listener whatever the follow state.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.Utils;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.qmlikecommon.databinding.ItemTieziBinding;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.model.dto.DianZanTieZi;
import com.pellebex.account.ui.activity.UserInfoMainActivity;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.widget.recycleview.DividerGridItemDecoration;
import com.pellebex.qmlikecommon.ui.adapter.ImageAdapter;

import java.util.List;

public class DigAdapter extends SingleDiffAdapter<DianZanTieZi.DataBean, ItemTieziBinding> {

    /**
     * Gets the bound item on each follow tap; while null, taps do nothing.
     */
    private FollowUserListener<DianZanTieZi.DataBean> mUserListener;

    public DigAdapter(Context context, Object dataSource) {
        super(context, dataSource);
    }

    public FollowUserListener getUserListener() {
        return mUserListener;
    }

    public void setUserListener(FollowUserListener mUserListener) {
        this.mUserListener = mUserListener;
    }

    @Override
    protected ViewHolder<ItemTieziBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTieziBinding.bind(getItemView(parent, R.layout.item_tiezi)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemTieziBinding> holder, int position, List<Object> payloads) {
        DianZanTieZi.DataBean invitation = mData.get(position);
        holder.mBinding.radio.setVisibility(View.GONE);

        // A new image adapter on every bind keeps a recycled holder from showing the previous
        // item's images.
        ImageAdapter adapter = new ImageAdapter(mContext, mContext);
        holder.mBinding.pics.setAdapter(adapter);
        holder.mBinding.pics.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClicked(mData, position);
            }
        });
        holder.mBinding.pics.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.mBinding.pics.setNestedScrollingEnabled(false);
        // The divider is added only the first time a holder is bound, so recycled holders do not
        // stack dividers.
        if (holder.mBinding.pics.getItemDecorationCount() == 0) {
            DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(mContext);
            dividerGridItemDecoration.setDivider(ContextCompat.getDrawable(mContext, R.drawable.tiezi_image_list_divider));
            holder.mBinding.pics.addItemDecoration(dividerGridItemDecoration);
        }

        // The avatar URL is BASE_URL, a slash, and the face path; the author id from the same item
        // opens the profile.
        ImageLoader.loadRoundImage(mContext, HttpConfig.BASE_URL + "/" + invitation.getFace(), holder.mBinding.icon, 300, new CenterCrop());
        holder.mBinding.icon.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                UserInfoMainActivity.startActivity(mContext, invitation.getAuthorid());
            }
        });
        holder.mBinding.radio.setVisibility(View.GONE);
        holder.mBinding.name.setText(invitation.getAuthor());
        String subject = invitation.getSubject();
        if (TextUtils.isEmpty(subject)) {
            holder.mBinding.title.setText("");
        } else {
            // Only the plain text of the subject is shown; markup is dropped.
            holder.mBinding.title.setText(Html.fromHtml(subject).toString());
        }

        String postTime = invitation.getPostdate();
        // A numeric postdate is formatted; a non-numeric or null value keeps the raw string
        // because the parse exception is swallowed.
        try {
            int time = Integer.parseInt(postTime);
            postTime = Utils.formatTime(mContext, time);
        } catch (NumberFormatException e) {
        }
        holder.mBinding.time.setText(postTime);

        holder.mBinding.tag.setText(invitation.getType_name());
        adapter.clear();
        // The full image list is passed, with no cap on the count.
        adapter.setData(invitation.getRead_img(), true);
        holder.mBinding.attachment.setVisibility(View.GONE);
        holder.mBinding.zanCount.setText(String.valueOf(invitation.getHits()));
        holder.mBinding.commentCout.setText(String.valueOf(invitation.getReplies()));
        // The button text and selected state are left as they are here, and every tap is forwarded
        // as a follow request.
        holder.mBinding.followBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mUserListener != null) {
                    mUserListener.onFollow(invitation);
                }
            }
        });
    }

}
