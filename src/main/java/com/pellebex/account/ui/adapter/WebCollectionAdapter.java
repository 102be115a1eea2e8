/*
 * Lists WebCollectDto entries as title and URL rows, with a select mode that shows a radio per
 * row. A caller turns select mode on with setSelect. deleteSelect then removes the selected dtos
 * from the adapter's data, returns them and redraws the list. Selection is read from each dto's
 * own flag, which bindSingleData mirrors into the radio.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemWebCollectionBinding;
import com.pellebex.account.model.dto.WebCollectDto;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WebCollectionAdapter extends SingleDiffAdapter<WebCollectDto, ItemWebCollectionBinding> {

    public boolean isSelect() {
        return isSelect;
    }

    private boolean isSelect;

    public WebCollectionAdapter(Context context, Object tag) {
        super(context, tag);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns null, after a redraw, when select mode is off or the list is empty. Otherwise it
     * removes matching dtos through the iterator, which avoids a ConcurrentModificationException
     * while looping. Example: dtos A (selected), B, C (selected) leave the data as [B] and return
     * [A, C].
     */
    public List<WebCollectDto> deleteSelect() {
        if (!isSelect) {
            notifyDataSetChanged();
            return null;
        }
        if (isEmpty()) {
            notifyDataSetChanged();
            return null;
        }
        List<WebCollectDto> selected = new LinkedList<>();
        Iterator<WebCollectDto> iterator = mData.iterator();
        while (iterator.hasNext()) {
            WebCollectDto dto = iterator.next();
            if (dto.isSelect()) {
                selected.add(dto);
                iterator.remove();
            }
        }
        for (WebCollectDto dto : mData) {
            if (dto.isSelect()) {
                selected.add(dto);
            }
        }
        notifyDataSetChanged();
        return selected;
    }

    @Override
    protected ViewHolder<ItemWebCollectionBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemWebCollectionBinding.bind(getItemView(parent, R.layout.item_web_collection)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemWebCollectionBinding> holder, int position, List<Object> payloads) {
        WebCollectDto collectDto = getItem(position);
        holder.mBinding.title.setText(collectDto.getTitle());
        holder.mBinding.url.setText(collectDto.getUrl());
        // When select mode is off, the radio is set to GONE so that recycled rows never carry a
        // stale radio.
        if (isSelect) {
            holder.mBinding.radio.setSelected(collectDto.isSelect());
            holder.mBinding.radio.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.radio.setVisibility(View.GONE);
        }
    }
}
