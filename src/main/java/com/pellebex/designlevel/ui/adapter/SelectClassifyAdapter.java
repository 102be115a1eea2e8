/*
 * Binds DesignClassifyDto categories into item_design_classify rows showing the name, the
 * description, a difficulty star count and a selection indicator.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemDesignClassifyBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;

import java.util.List;

public class SelectClassifyAdapter extends SingleAdapter<DesignClassifyDto, ItemDesignClassifyBinding> {

    public SelectClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemDesignClassifyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDesignClassifyBinding.bind(getItemView(parent, R.layout.item_design_classify)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDesignClassifyBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);

        DesignClassifyDto item = getItem(position);
        holder.mBinding.tvName.setText(item.getName());
        // getDifficultyStar is passed straight through, so a category with difficulty 3 gives
        // svDifficulty a star count of 3.
        holder.mBinding.svDifficulty.setStarCount(item.getDifficultyStar());
        holder.mBinding.tvDesc.setText(item.getDescrip());
        // The selection state mirrors the item's isSelected flag at bind time. Toggling the flag
        // is seen only after that row is rebound.
        holder.mBinding.ivSelect.setSelected(item.isSelected());
    }

}
