/*
 * Shows SignInMoonDto items as rows of the item_signin_moon layout on top of SingleDiffAdapter.
 * createDataViewHolder binds a freshly obtained row view once, and bindSingleData refills that
 * holder from the item at each position.
 */
package com.pellebex.signin.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.signin.R;
import com.pellebex.signin.databinding.ItemSigninMoonBinding;
import com.pellebex.signin.model.dto.SignInMoonDto;

import java.util.List;

public class MoonAdapter extends SingleDiffAdapter<SignInMoonDto, ItemSigninMoonBinding> {
    public MoonAdapter(Context mContext, Object listener) {
        super(mContext, listener);
    }

    @Override
    protected ViewHolder<ItemSigninMoonBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSigninMoonBinding.bind(getItemView(parent, R.layout.item_signin_moon)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSigninMoonBinding> holder, int position, List<Object> payloads) {
        SignInMoonDto item = getItem(position);
        holder.mBinding.text.setText(item.getText());
        // Sets only the top drawable of the text, from the item's icon resource at its own
        // intrinsic size. The zeros clear the start, end and bottom drawables.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.mBinding.text, 0, item.getIcon(), 0, 0);
        // The checkbox is set on every bind from the item's select flag, so a reused holder does
        // not carry over the previous row's checked state.
        holder.mBinding.checkbox.setChecked(item.isSelect());
    }
}
