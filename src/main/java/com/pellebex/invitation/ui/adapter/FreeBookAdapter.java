/*
 * Pages book-stack entries into rows that reuse the book stack item layout, each showing a cover
 * image with a default placeholder, a title, a description and a type tag.
 */
package com.pellebex.invitation.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.bookstack.databinding.ItemBookStackBinding;
import com.pellebex.bookstack.model.dto.BookStackDto;
import com.pellebex.common.adapter.SinglePageAdapter;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.invitation.R;

import java.util.List;

public class FreeBookAdapter extends SinglePageAdapter<BookStackDto, ItemBookStackBinding> {

    public FreeBookAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder createSingleViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBookStackBinding.bind(getItemView(parent, R.layout.item_book_stack)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookStackBinding> holder, int position, List<Object> list) {
        // Each row reads its entry from the base adapter's data list at the adapter position.
        BookStackDto item = mData.get(position);
        ImageLoader.loadImage(mContext, item.getAttachurl(), holder.mBinding.ivImage, R.drawable.default_image);
        // The subject and content go through the shared HTML span helper before display, while the
        // type name is shown as it is.
        holder.mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(item.getSubject()));
        holder.mBinding.tvDesc.setText(CheckUtils.getHtmlSpan(item.getContent()));
        holder.mBinding.tvTag.setText(item.getType_name());
    }
}
