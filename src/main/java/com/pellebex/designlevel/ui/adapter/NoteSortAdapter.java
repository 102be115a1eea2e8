/*
 * Binds NoteDto items into item_note_sort rows with a rounded, center-cropped image, the title,
 * and the content text as the description.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemNoteSortBinding;
import com.pellebex.designlevel.model.dto.NoteDto;

import java.util.List;

public class NoteSortAdapter extends SingleAdapter<NoteDto, ItemNoteSortBinding> {


    public NoteSortAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemNoteSortBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemNoteSortBinding.bind(getItemView(parent, R.layout.item_note_sort)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemNoteSortBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);

        // The rounding value 10 is passed as given rather than converted from dp through
        // UiUtils.dip2px. CenterCrop makes the image fill its view.
        ImageLoader.loadRoundImage(mContext, getItem(position).getImgurl(),
                holder.mBinding.ivImage, 10, new CenterCrop());
        // Both text fields are set on every bind, so a recycled row always shows the current
        // item's title and content.
        holder.mBinding.tvName.setText(getItem(position).getTitle());
        holder.mBinding.tvDesc.setText(getItem(position).getContent());

    }
}
