/*
 * Lists book types by name in item_book_type_layout rows. The diffing base adapter holds the data
 * list and handles its changes, while this class only inflates rows and sets their text.
 */
package com.pellebex.invitation.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ItemBookTypeLayoutBinding;
import com.pellebex.invitation.model.dto.BookType;

import java.util.List;

public class SimpleAdapter extends SingleDiffAdapter<BookType, ItemBookTypeLayoutBinding> {

    public SimpleAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemBookTypeLayoutBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBookTypeLayoutBinding.bind(getItemView(parent, R.layout.item_book_type_layout)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookTypeLayoutBinding> holder, int position, List<Object> payloads) {
        // Only the type's name is shown, and this bind attaches no click handling.
        holder.mBinding.name.setText(mData.get(position).getName());
    }
}
