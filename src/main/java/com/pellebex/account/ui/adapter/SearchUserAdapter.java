/*
 * Lists UserInfo search results with avatar, name, signature and a follow button. Each bind works
 * out the avatar URL and styles the button from isFollow. The avatar opens the user home route
 * with the uid, and the follow button passes the user to mUserListener. The adapter never changes
 * the user's follow flag itself.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemSearchUserBinding;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.auth.UserInfo;

import java.util.List;

public class SearchUserAdapter extends SingleDiffAdapter<UserInfo, ItemSearchUserBinding> {
    /**
     * Optional; follow taps are ignored while it is null.
     */
    private FollowUserListener<UserInfo> mUserListener;

    public SearchUserAdapter(Context context, Object listener) {
        super(context, listener);
    }

    public FollowUserListener getUserListener() {
        return mUserListener;
    }

    public void setUserListener(FollowUserListener<UserInfo> userListener) {
        mUserListener = userListener;
    }

    @Override
    protected ViewHolder<ItemSearchUserBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(
                ItemSearchUserBinding.bind(
                        getItemView(parent, R.layout.item_search_user)
                )
        );
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSearchUserBinding> holder, int position, List<Object> payloads) {
        final UserInfo user = mData.get(position);
        // An icon that already contains BASE_URL is loaded as it is. Any other value, an empty one
        // included, gets BASE_URL and "/" added in front, so "a/b.png" becomes BASE_URL +
        // "/a/b.png".
        if(!TextUtils.isEmpty(user.getIcon()) && user.getIcon().contains(HttpConfig.BASE_URL)){
            QLog.e("asfdfas","包含");
        ImageLoader.loadRoundImage(mContext, user.getIcon(), holder.mBinding.layoutUser.face, 300, new CenterCrop());
        } else {
            ImageLoader.loadRoundImage(mContext, HttpConfig.BASE_URL + "/" + user.getIcon(), holder.mBinding.layoutUser.face, 300, new CenterCrop());
            QLog.e("asfdfas","不包含");
        }
        holder.mBinding.layoutUser.name.setText(user.getUsername());
        holder.mBinding.layoutUser.desc.setText(user.signature);

        // Text, selected state and colour are set in both branches, so a reused row never keeps
        // the previous user's button look.
        if (user.isFollow()) {
            holder.mBinding.followBtn.setText("已关注");
            holder.mBinding.followBtn.setSelected(true);
            holder.mBinding.followBtn.setTextColor(Color.parseColor("#FFA0BB"));
        } else {
            holder.mBinding.followBtn.setText("关注");
            holder .mBinding.followBtn.setSelected(false);
            holder.mBinding.followBtn.setTextColor(Color.parseColor("#B5B5B5"));
        }

        // Avatar taps go straight to the user home route; no listener is involved.
        holder.mBinding.layoutUser.face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/design/DesignUserHomeActivity")
                        .withString("USER_ID", user.getUid())
                        .navigation();
            }
        });
        holder.mBinding.followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserListener == null) {
                    return;
                }

                // isFollow is read when the button is tapped, not when the row is bound, so the
                // callback matches the user object's current flag.
                if (user.isFollow()) {
                    mUserListener.onUnFollow(user);
                } else {
                    mUserListener.onFollow(user);
                }
            }
        });
    }
}
