/*
 * Binds NoteDto items into item_save_note cells, each with a rounded cover image and a selection
 * indicator driven by the item's isSelect flag.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemSaveNoteBinding;
import com.pellebex.designlevel.model.dto.NoteDto;

import java.util.List;

public class SaveNoteAdapter extends SingleAdapter<NoteDto, ItemSaveNoteBinding> {


    public SaveNoteAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemSaveNoteBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSaveNoteBinding.bind(getItemView(parent, R.layout.item_save_note)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSaveNoteBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);
        // The rounding value 10 is passed without dip2px conversion.
        ImageLoader.loadRoundImage(mContext, getItem(position).getImgurl(), holder.mBinding.ivCover, 10);
        // The indicator's selected state is copied only during binding. After an item's isSelect
        // changes, that position must be rebound for the view to follow.
        holder.mBinding.ivSelect.setSelected(getItem(position).isSelect());
    }
}
