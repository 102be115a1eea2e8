/*
 * Shows a list of ISingleItem values, one text per row taken from getValue(), in a diff-based
 * adapter that receives a tag at construction.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemDesignWorkClassifyBinding;

import java.util.List;

public class DesignWorkClassifyAdapter extends SingleDiffAdapter<ISingleItem, ItemDesignWorkClassifyBinding> {
    public DesignWorkClassifyAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemDesignWorkClassifyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDesignWorkClassifyBinding.bind(getItemView(parent, R.layout.item_design_work_classify)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDesignWorkClassifyBinding> holder, int position, List<Object> payloads) {
        // Any type implementing ISingleItem can be listed, and only getValue() is read, so nothing
        // else about the item affects the row.
        ISingleItem classify = getItem(position);
        holder.mBinding.tvValue.setText(classify.getValue());
    }
}
