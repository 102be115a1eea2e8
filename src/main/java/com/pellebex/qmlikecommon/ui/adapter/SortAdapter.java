/*
 * Binds SortBean entries as a list of sort options. Each row shows its title, and an item whose
 * isSelect flag is true gets a selected text state and a check icon.
 */
package com.pellebex.qmlikecommon.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.qmlikecommon.R;
import com.cybetix.qmlikecommon.databinding.ItemSortListBinding;
import com.pellebex.qmlikecommon.model.dto.SortBean;

import java.util.List;

/**
 * sort list adapter
 */
public class SortAdapter extends SingleDiffAdapter<SortBean, ItemSortListBinding> {
    public SortAdapter(Context context, Object object) {
        super(context, object);
    }

    @Override
    protected ViewHolder<ItemSortListBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSortListBinding.bind(getItemView(parent, R.layout.item_sort_list)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSortListBinding> holder, int position, List<Object> list) {
        SortBean sortBean = mData.get(position);
        holder.mBinding.tvName.setText(sortBean.getTitle());
        holder.mBinding.tvName.setSelected(sortBean.isSelect());
        // Resource 0 clears the icon, so unselected rows show no image even when the view is
        // recycled from a selected row.
        holder.mBinding.ivSelect.setImageResource(sortBean.isSelect() ? R.drawable.a_icon_right : 0);
    }
}
