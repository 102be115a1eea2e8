/*
 * Shows design history entries from a database entity type, one title per row and nothing else.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designdatabase.model.db.entity.DesignHistoryEntity;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemDesignHistoryBinding;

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
        // The entity is read by position from the adapter's current data, and only its title
        // reaches the view, so each row's text depends on getTitle() alone.
        DesignHistoryEntity dto = getItem(position);

        holder.mBinding.tvTitle.setText(dto.getTitle());
    }
}
