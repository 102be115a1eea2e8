/*
 * Lists users related to a post, each with an avatar, a nickname, a fan count and a follow button.
 * Binding draws the button from the item's attention flag, where the string "1" means already
 * followed, and hands button taps to an optional listener as follow or unfollow. The adapter never
 * flips the flag itself, so the button changes only after the caller updates the item and the row
 * is bound again. Tapping the avatar opens that user's profile screen by route.
 */
package com.pellebex.invitation.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ItemTieziDetailLikeBinding;
import com.pellebex.invitation.model.dto.TieziOtherLikeDto;

import java.util.List;

import rx.functions.Action1;

public class TieziDetailLikeAdapter extends SingleDiffAdapter<TieziOtherLikeDto, ItemTieziDetailLikeBinding> {

    /**
     * Set by the hosting screen; while it is null, follow button taps do nothing.
     */
    private OnTieZiDetailLikeListener mOnTieZiDetailLikeListener;

    public TieziDetailLikeAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemTieziDetailLikeBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemTieziDetailLikeBinding.bind(getItemView(parent, R.layout.item_tiezi_detail_like)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemTieziDetailLikeBinding> holder, int position, List<Object> payloads) {
        final TieziOtherLikeDto item = mData.get(position);
        // The avatar URL is the base URL, a slash and the item's icon path joined together; the
        // loader crops and rounds the image.
        ImageLoader.loadRoundImage(mContext, HttpConfig.BASE_URL + "/" + item.getIcon(), holder.mBinding.icon,300, new CenterCrop());
        holder.mBinding.tvNickname.setText(item.getUsername());
        holder.mBinding.tvFans.setText("粉丝" + item.getFans());
        RxView.clicks(holder.mBinding.icon).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ARouter.getInstance().build("/account/UserInfoMainActivity").withString("USER_ID", item.getUid()).navigation();
            }
        });
        // Both branches set the text, background and color, so a recycled row never keeps the
        // previous user's follow styling.
        if (TextUtils.equals("1", item.getAttention())) {
            holder.mBinding.btnConcern.setText("已关注");
            holder.mBinding.btnConcern.setBackgroundResource(R.drawable.btn_add_concern);
            holder.mBinding.btnConcern.setTextColor(Color.parseColor("#FFA0BB"));
        } else {
            holder.mBinding.btnConcern.setText("+关注");
            holder.mBinding.btnConcern.setBackgroundResource(R.drawable.btn_add_concern_white);
            holder.mBinding.btnConcern.setTextColor(Color.parseColor("#B5B5B5"));
        }
        holder.mBinding.btnConcern.setOnClickListener(v->{
            if (mOnTieZiDetailLikeListener == null) {
                return;
            }
            // The flag is read at tap time from the same item object, so if the caller has already
            // changed it, the opposite action is sent.
            if (TextUtils.equals("1", item.getAttention())) {
                mOnTieZiDetailLikeListener.onUnFollow(item);
            } else {
                mOnTieZiDetailLikeListener.onFollow(item);
            }
        });
    }

    public OnTieZiDetailLikeListener getOnTieZiDetailLikeListener() {
        return mOnTieZiDetailLikeListener;
    }

    public void setOnTieZiDetailLikeListener(OnTieZiDetailLikeListener onTieZiDetailLikeListener) {
        mOnTieZiDetailLikeListener = onTieZiDetailLikeListener;
    }

    /**
     * Callbacks receive the tapped item, so the caller can send the request and then update its
     * attention flag.
     */
    public interface OnTieZiDetailLikeListener {
        void onFollow(TieziOtherLikeDto item);
        void onUnFollow(TieziOtherLikeDto item);
    }
}
