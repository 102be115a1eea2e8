/*
 * Binds SingleItemDto entries into rows with a drawable resource, a title and a check mark. Each
 * item's select flag drives both the title's selected state and the mark's visibility. The adapter
 * only reads that flag, so callers must change it and refresh the adapter to move the selection.
 */
package com.pellebex.section.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ItemSelectBankuaiBinding;
import com.pellebex.section.model.dto.SingleItemDto;

import java.util.List;

public class SelectSectionAdapter extends SingleDiffAdapter<SingleItemDto, ItemSelectBankuaiBinding> {

    public SelectSectionAdapter(Context context, Object object) {
        super(context, object);
    }

    @Override
    protected ViewHolder<ItemSelectBankuaiBinding> createDataViewHolder(ViewGroup viewGroup, int type) {
        return new ViewHolder<>(ItemSelectBankuaiBinding.bind(getItemView(viewGroup, R.layout.item_select_bankuai)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSelectBankuaiBinding> holder, int i, List<Object> payloads) {
        SingleItemDto singleItemDto = mData.get(i);
        holder.mBinding.ivImage.setImageResource(singleItemDto.getResId());
        holder.mBinding.tvTitle.setText(singleItemDto.getTitle());
        // setSelected switches the view into its selected state, so any state-list colors or
        // backgrounds on the title follow the selection without the view taking focus.
        holder.mBinding.tvTitle.setSelected(singleItemDto.isSelect());
        holder.mBinding.ivSelect.setVisibility(singleItemDto.isSelect() ? View.VISIBLE: View.GONE);
    }
}
