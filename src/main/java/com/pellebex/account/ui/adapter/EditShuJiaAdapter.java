/*
 * Shows bookcase visibility options as a single-choice list in which only the row at
 * current_position gets the chosen icon. The caller sets that index and refreshes the list.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemEditShujiaBinding;
import com.pellebex.account.model.dto.BookcaseWatchPermissionDto;

import java.util.List;

public class EditShuJiaAdapter extends SingleDiffAdapter<BookcaseWatchPermissionDto, ItemEditShujiaBinding> {

    /**
     * Index of the chosen row, or -1 when none is chosen. It is read only while binding, so a
     * change needs a rebind to show.
     */
    public int current_position = -1;

    @Override
    protected ViewHolder<ItemEditShujiaBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemEditShujiaBinding.bind(getItemView(parent, R.layout.item_edit_shujia)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemEditShujiaBinding> holder, int position, List<Object> payloads) {
        BookcaseWatchPermissionDto model = mData.get(position);
        holder.mBinding.tvTitle.setText(model.getContent());
        // Every other row is reset to the unchosen icon, because a recycled holder may still carry
        // the chosen one.
        if (current_position == position) {
            holder.mBinding.ivCheck.setImageResource(R.drawable.e_ic_choose_s);
        } else {
            holder.mBinding.ivCheck.setImageResource(R.drawable.e_ic_choose_n);
        }
    }

    public EditShuJiaAdapter(Context context, Object dataSource) {
        super(context, dataSource);
    }
}
