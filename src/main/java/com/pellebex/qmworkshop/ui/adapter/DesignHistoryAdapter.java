/*
 * Shows design history rows from the database entity DesignHistoryEntity in item_design_history.
 * Holders are built by binding the inflated layout, and bindSingleData writes only each entry's
 * title into it.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designdatabase.model.db.entity.DesignHistoryEntity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ItemDesignHistoryBinding;

import java.util.List;

public class DesignHistoryAdapter extends SingleAdapter<DesignHistoryEntity, ItemDesignHistoryBinding> {
    public DesignHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemDesignHistoryBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDesignHistoryBinding.bind(getItemView(parent, R.layout.item_design_history)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDesignHistoryBinding> holder, int position, List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the title in full, the same as a fresh
        // bind.
        DesignHistoryEntity dto = getItem(position);
        holder.mBinding.tvTitle.setText(dto.getTitle());
    }
}
