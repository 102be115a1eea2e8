/*
 * Binds each DesignClassifyDto to a row with its name, difficulty stars, description and a
 * selected mark. SelectClassifyDialog changes the selected flags on these dtos and then refreshes
 * this adapter.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ItemDesignClassifyBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;

import java.util.List;

public class SelectClassifyAdapter extends SingleAdapter<DesignClassifyDto, ItemDesignClassifyBinding> {

    public SelectClassifyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected ViewHolder<ItemDesignClassifyBinding> createDataViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDesignClassifyBinding.bind(getItemView(parent, R.layout.item_design_classify)));
    }

    @Override
    protected void bindSingleData(@NonNull ViewHolder<ItemDesignClassifyBinding> holder, int position, @NonNull List<Object> dtos) {
        super.bindSingleData(holder, position, dtos);
        DesignClassifyDto dto = getItem(position);
        holder.mBinding.tvName.setText(dto.getName());
        holder.mBinding.svDifficulty.setStarCount(dto.getDifficultyStar());
        holder.mBinding.tvDesc.setText(dto.getDescrip());
        // The mark is recomputed from the dto's flag on every bind. Changing the flags and
        // notifying the adapter is therefore enough to move the selection, including on recycled
        // rows.
        holder.mBinding.ivSelect.setSelected(dto.isSelected());
    }
}
