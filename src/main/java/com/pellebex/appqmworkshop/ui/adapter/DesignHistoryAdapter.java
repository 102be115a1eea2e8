/*
 * Lists saved design-history entities, showing only each entry's title in a row.
 */
package com.pellebex.appqmworkshop.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.appqmworkshop.R;
import com.pellebex.designlevel.databinding.ItemDesignHistoryBinding;
import com.pellebex.designdatabase.model.db.entity.DesignHistoryEntity;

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
        // The adapter reads only the title, so other entity fields can change without touching
        // this binding.
        DesignHistoryEntity item = getItem(position);
        holder.mBinding.tvTitle.setText(item.getTitle());
    }
}
