/*
 * Renders InfoBean entries into item_sign_in_user_info rows through SingleDiffAdapter: one holder
 * is created per row view, and bindSingleData writes each bean's title and count into it.
 */
package com.pellebex.signin.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.signin.R;
import com.pellebex.signin.databinding.ItemSignInUserInfoBinding;
import com.pellebex.signin.model.dto.InfoBean;

import java.util.List;

public class SignInUserInfoAdapter extends SingleDiffAdapter<InfoBean, ItemSignInUserInfoBinding> {

    public SignInUserInfoAdapter(Context mContext, Object listener) {
        super(mContext, listener);
    }

    @Override
    protected ViewHolder<ItemSignInUserInfoBinding> createDataViewHolder(ViewGroup parent, int viewType) {
       return new ViewHolder<>(ItemSignInUserInfoBinding.bind(getItemView(parent, R.layout.item_sign_in_user_info)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSignInUserInfoBinding> holder, int position, List<Object> payloads) {
        // Reads the base class's mData list directly instead of going through getItem, so position
        // indexes that list as is.
        InfoBean infoBean = mData.get(position);
        // Only a title whose getTextLength is exactly 2 goes through supplementEmpty with 3 before
        // display; for example, lengths 1 or 4 are shown unchanged.
        if (CheckUtils.getTextLength(infoBean.getTitle()) != 2) {
            holder.mBinding.tvTitle.setText(infoBean.getTitle());
        } else {
            holder.mBinding.tvTitle.setText(CheckUtils.supplementEmpty(infoBean.getTitle(), 3));
        }
        holder.mBinding.tvCount.setText(infoBean.getCount());
    }
}
