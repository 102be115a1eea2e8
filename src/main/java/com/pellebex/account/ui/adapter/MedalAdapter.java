/*
 * Shows medals as icons, each with its name. The icon is always loaded, but the name is visible
 * only for medals the user has earned.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemMedalBinding;
import com.pellebex.account.model.dto.Medal;

import java.util.List;

public class MedalAdapter extends SingleDiffAdapter<Medal, ItemMedalBinding> {

    public MedalAdapter(Context context, Object dataSource) {
        super(context, dataSource);
    }

    @Override
    protected ViewHolder<ItemMedalBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemMedalBinding.bind(getItemView(parent, R.layout.item_medal)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemMedalBinding> holder, int position, List<Object> payloads) {
        Medal item = getItem(position);
        ImageLoader.loadImage(mContext, item.getUrl(), holder.mBinding.icon);
        holder.mBinding.tag.setText(item.getName());
        // The tag is hidden for medals not yet earned, so only earned medals show their name under
        // the icon.
        holder.mBinding.tag.setVisibility(item.isGet() ? View.VISIBLE : View.GONE);
    }
}
