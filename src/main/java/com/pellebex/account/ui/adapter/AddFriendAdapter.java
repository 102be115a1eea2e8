/*
 * Binds a list of UserInfo rows, each with a rounded avatar, a user name and a checkbox, and
 * tracks at most one selected row by its position. The selection index is set from outside;
 * binding checks only the row whose position equals it, and getCheckUser turns that index back
 * into the item.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemAddFriendBinding;
import com.pellebex.common.model.auth.UserInfo;

import java.util.List;

public class AddFriendAdapter extends SingleDiffAdapter<UserInfo, ItemAddFriendBinding> {

    /**
     * -1 means nothing is selected. Setting it does not rebind any rows by itself, so checkboxes
     * change only when rows are bound again.
     */
    private int mSelectPosition = -1;

    public AddFriendAdapter(Context context, Object tag) {
        super(context, tag);
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    /**
     * Returns null when nothing is selected; any other index goes straight to getItem, so it must
     * still fall within the current data.
     */
    public UserInfo getCheckUser() {
        if (mSelectPosition != -1) {
            return getItem(mSelectPosition);
        }
        return null;
    }

    @Override
    protected ViewHolder<ItemAddFriendBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemAddFriendBinding.bind(getItemView(parent, R.layout.item_add_friend)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemAddFriendBinding> holder, final int position, List<Object> payloads) {
        UserInfo userInfo = mData.get(position);
        ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), holder.mBinding.face, UiUtils.dip2px(5), new CenterCrop());
        holder.mBinding.name.setText(userInfo.getUsername());
        // The checked state is set on every bind, both true and false, so a recycled row never
        // keeps a check from the item it showed before.
        holder.mBinding.checkbox.setChecked(position == mSelectPosition);
    }
}
