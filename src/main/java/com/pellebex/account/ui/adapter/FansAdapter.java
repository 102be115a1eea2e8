/*
 * Binds users to item_user rows showing the avatar, name and honor text. A select mode set from
 * outside shows each row's selection indicator, which mirrors the user's own select flag. Avatar
 * taps are passed to a FollowUserListener; the rows offer no follow or unfollow action.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemUserBinding;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.IFollow;

import java.util.List;

public class FansAdapter extends SingleDiffAdapter<UserInfo, ItemUserBinding> {

    private FollowUserListener<IFollow> mFollowUserListener;
    /**
     * When true, each bound row shows its selection indicator. It is read only while binding, so
     * the caller must refresh after changing it.
     */
    private boolean mSelect = false;

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    public FansAdapter(Context context, Object dataSource) {
        super(context, dataSource);
    }

    @Override
    protected ViewHolder<ItemUserBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemUserBinding.bind(getItemView(parent, R.layout.item_user)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemUserBinding> holder, int position, List<Object> payloads) {
        final UserInfo item = mData.get(position);
        ImageLoader.loadRoundImage(mContext, item.getFace(), holder.mBinding.face, 300, new CenterCrop());
        holder.mBinding.ivSelect.setVisibility(mSelect ? View.VISIBLE : View.GONE);
        // The selected state is set even while the indicator is hidden, so it is correct as soon
        // as select mode turns on.
        holder.mBinding.ivSelect.setSelected(item.isSelect());
        holder.mBinding.name.setText(item.getUsername());
        holder.mBinding.desc.setText(item.getHonor());
        // Forwards the tapped user as the avatar-click target; while no listener is set, the tap
        // does nothing.
        holder.mBinding.face.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mFollowUserListener != null) {
                    mFollowUserListener.onUserAvatarClicked(item);
                }
            }
        });
    }

    public FollowUserListener<IFollow> getFollowUserListener() {
        return mFollowUserListener;
    }

    public void setFollowUserListener(FollowUserListener<IFollow> followUserListener) {
        mFollowUserListener = followUserListener;
    }
}
