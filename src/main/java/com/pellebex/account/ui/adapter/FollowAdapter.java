/*
 * Binds users to item_my_follow rows in a paged list, showing the avatar, name and honor text,
 * plus a follow button whose label and action depend on each user's follow flag. Select mode shows
 * a per-user selection indicator, and rank mode hides the follow button. Button and avatar taps go
 * to one FollowUserListener, which must update the user's follow flag and rebind the row for the
 * label to change. The mode flags are read only while binding, so the caller must refresh after
 * setting them.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemMyFollowBinding;
import com.pellebex.common.adapter.SinglePageAdapter;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.IFollow;

import java.util.List;

public class FollowAdapter extends SinglePageAdapter<UserInfo, ItemMyFollowBinding> {

    private boolean mSelect;
    /**
     * When true, every row hides its follow button.
     */
    private boolean isRank = false;
    private String mAid;
    private String title;
    private String content;

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAid(String aid) {
        mAid = aid;
    }


    public void setRank(boolean rank) {
        isRank = rank;
    }

    private FollowUserListener<IFollow> mOnFollowListener;

    public FollowAdapter(Context context, Object dataSource) {
        super(context, dataSource);
    }

    @Override
    protected ViewHolder createSingleViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemMyFollowBinding.bind(getItemView(parent, R.layout.item_my_follow)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemMyFollowBinding> holder, int position, List<Object> payloads) {
        final UserInfo item = mData.get(position);

        // The follow flag is read at tap time: a followed user produces onUnFollow, any other user
        // onFollow. With no listener set, the tap does nothing.
        holder.mBinding.followBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnFollowListener == null) {
                    return;
                }
                if (item.isFollow()) {
                    mOnFollowListener.onUnFollow(item);
                } else {
                    mOnFollowListener.onFollow(item);
                }
            }
        });
        holder.mBinding.layoutUser.face.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnFollowListener != null) {
                    mOnFollowListener.onUserAvatarClicked(item);
                }
            }
        });
        ImageLoader.loadRoundImage(mContext, item.getFace(), holder.mBinding.layoutUser.face, 300, new CenterCrop());
        // The selected state is set even while the indicator is hidden, so it is already correct
        // when select mode turns on.
        holder.mBinding.layoutUser.ivSelect.setVisibility(mSelect ? View.VISIBLE : View.GONE);
        holder.mBinding.layoutUser.ivSelect.setSelected(item.isSelect());
        holder.mBinding.layoutUser.name.setText(item.getUsername());
        holder.mBinding.layoutUser.desc.setText(item.getHonor());
        holder.mBinding.followBtn.setVisibility(isRank? View.GONE : View.VISIBLE);
        // The label reads "Unfollow" for followed users and "Follow" for others, matching the
        // action the tap will send.
        holder.mBinding.followBtn.setText(item.isFollow() ? "取消关注" : "关注");
    }


    public FollowUserListener<IFollow> getOnFollowListener() {
        return mOnFollowListener;
    }

    public void setOnFollowListener(FollowUserListener<IFollow> onFollowListener) {
        this.mOnFollowListener = onFollowListener;
    }
}
