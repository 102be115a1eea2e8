/*
 * Displays a plain list of strings, one per item_guest row, on top of the generic base adapter
 * that holds the items.
 */
package com.pellebex.invitation.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.BaseAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ItemGuestBinding;

import java.util.List;

public class GuestAdapter extends BaseAdapter<String> {
    public GuestAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemGuestBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemGuestBinding.bind(getItemView(parent, R.layout.item_guest)));
    }

    /**
     * The holder arrives untyped, so its binding is cast to the guest row binding created above
     * before the string at this position is written.
     */
    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> list) {
        ((ItemGuestBinding)holder.mBinding).tvContent.setText(getItem(position));
    }
}
