/*
 * Lists design-work categories by name in a diff-based adapter. Each row shows only the DTO's
 * name.
 */
package com.pellebex.appqmworkshop.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.appqmworkshop.R;
import com.pellebex.designlevel.databinding.ItemDesignWorkClassifyBinding;
import com.pellebex.appqmworkshop.model.dto.DesignWorkClassifyDto;

import java.util.List;

public class DesignWorkClassifyAdapter extends SingleDiffAdapter<DesignWorkClassifyDto, ItemDesignWorkClassifyBinding> {

    /**
     * The context and tag are passed straight to the diff-based base adapter.
     */
    public DesignWorkClassifyAdapter(Context context, Object tag) {
        super(context, tag);

    }

    @Override
    protected ViewHolder<ItemDesignWorkClassifyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDesignWorkClassifyBinding.bind(getItemView(parent, R.layout.item_design_work_classify)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDesignWorkClassifyBinding> holder, int position, List<Object> payloads) {
        DesignWorkClassifyDto item = getItem(position);
        holder.mBinding.tvValue.setText(item.getName());
    }
}
