/*
 * Lists locally stored books by name. The diffing base adapter holds the list and handles its
 * updates, while this class only inflates item_books rows and writes each book's name.
 */
package com.pellebex.invitation.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ItemBooksBinding;

import java.util.List;

public class BooksAdapter extends SingleDiffAdapter<LocalBook, ItemBooksBinding> {
    public BooksAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemBooksBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBooksBinding.bind(getItemView(parent, R.layout.item_books)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBooksBinding> holder, int position, List<Object> payloads) {
        // The name is read straight from the public bookName field, with no trimming or
        // formatting.
        holder.mBinding.tvBookName.setText(mData.get(position).bookName);
    }
}
