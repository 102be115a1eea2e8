/*
 * Shows note cover choices from NoteCoverDto items in a grid or row layout, chosen when each
 * holder is created. Each item's select flag drives the selected state of both its image and its
 * add tile. Position 0 is always the add tile rather than a cover image.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemNoteCoverBinding;
import com.pellebex.designlevel.model.dto.NoteCoverDto;

import java.util.List;

public class NoteCoverAdapter extends SingleAdapter<NoteCoverDto, ItemNoteCoverBinding> {
    /**
     * Defaults to false, the row layout. It is read only in createDataViewHolder, so set it before
     * holders are made.
     */
    private boolean grid;

    public void setGrid(boolean grid) {
        this.grid = grid;
    }

    public NoteCoverAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemNoteCoverBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        if (grid) {
            return new ViewHolder<>(ItemNoteCoverBinding.bind(getItemView(parent, R.layout.item_note_grid_cover)));
        } else {
            return new ViewHolder<>(ItemNoteCoverBinding.bind(getItemView(parent, R.layout.item_note_cover)));
        }
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemNoteCoverBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);

        NoteCoverDto item = getItem(position);
        Log.e("TAG", "item.isSelect()   " + item.isSelect());
        // Selected state goes to both views before the branch, so whichever view is visible
        // reflects isSelect, including the add tile at position 0.
        holder.mBinding.ivImage.setSelected(item.isSelect());
        holder.mBinding.llAdd.setSelected(item.isSelect());
        // Unlike NoteAdapter, the add tile at position 0 appears in both layouts.
        if (position == 0) {
            holder.mBinding.ivImage.setVisibility(View.GONE);
            holder.mBinding.llAdd.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.ivImage.setVisibility(View.VISIBLE);
            holder.mBinding.llAdd.setVisibility(View.GONE);
            ImageLoader.loadRoundImage(mContext, item.getImage(), holder.mBinding.ivImage, UiUtils.dip2px(10));
        }
    }
}
