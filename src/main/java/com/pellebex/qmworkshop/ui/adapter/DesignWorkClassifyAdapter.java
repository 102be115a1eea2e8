/*
 * Lists design work categories as item_design_work_classify rows, writing each
 * DesignWorkClassifyDto's name into tvValue. The tag given to the constructor goes straight to
 * SingleDiffAdapter and is not used in this class.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ItemDesignWorkClassifyBinding;
import com.pellebex.designlevel.model.dto.DesignWorkClassifyDto;

import java.util.List;

public class DesignWorkClassifyAdapter extends SingleDiffAdapter<DesignWorkClassifyDto, ItemDesignWorkClassifyBinding> {
    public DesignWorkClassifyAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemDesignWorkClassifyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDesignWorkClassifyBinding.bind(getItemView(parent, R.layout.item_design_work_classify)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDesignWorkClassifyBinding> holder, int position, List<Object> payloads) {
        DesignWorkClassifyDto dto = getItem(position);
        // Only the name is bound. Payloads are ignored, so every rebind, full or partial, rewrites
        // the same text.
        holder.mBinding.tvValue.setText(dto.getName());
    }
}
