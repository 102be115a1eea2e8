/*
 * Lists notes from DecorationDto items in either a grid or a row layout. Both layouts are bound
 * through ItemNoteBinding, so both must contain the views it uses. In grid mode the first position
 * is drawn as an add tile with only a title, in place of the note image.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemNoteBinding;

import java.util.List;

public class NoteAdapter extends SingleAdapter<DecorationDto, ItemNoteBinding> {
    /**
     * Defaults to grid. It is read both when holders are created and when they are bound, so set
     * it through setGrid before the list is laid out; holders created earlier keep their old
     * layout.
     */
    private boolean grid = true;

    public NoteAdapter(Context context) {
        super(context);
    }

    public void setGrid(boolean grid) {
        this.grid = grid;
    }

    @Override
    protected ViewHolder<ItemNoteBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        if (grid) {
            return new ViewHolder<>(ItemNoteBinding.bind(getItemView(parent, R.layout.item_grid_note)));
        } else {
            return new ViewHolder<>(ItemNoteBinding.bind(getItemView(parent, R.layout.item_note)));
        }
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemNoteBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);

        DecorationDto item = getItem(position);
        // Position 0 is special only in grid mode; in the row layout the first item is an ordinary
        // note. Visibility is set in both branches because a recycled holder can move between the
        // add tile and a note.
        if (grid && position == 0) {
            holder.mBinding.ivImage.setVisibility(View.GONE);
            holder.mBinding.llAdd.setVisibility(View.VISIBLE);
            holder.mBinding.tvName.setText(item.getTitle());
        } else {
            holder.mBinding.ivImage.setVisibility(View.VISIBLE);
            holder.mBinding.llAdd.setVisibility(View.GONE);
            holder.mBinding.tvName.setText(item.getTitle());
            // The corner radius is 10dp converted to pixels, and the image is fitted, not cropped.
            ImageLoader.loadRoundImage(mContext, item.getImage(), holder.mBinding.ivImage, UiUtils.dip2px(10), new FitCenter());
        }
    }
}
