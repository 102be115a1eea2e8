/*
 * Binds the TopicType entries of the nested lists that FirstAdapter builds, showing each name and
 * a check mark tied to the entry's select flag. Selection changes are made by the click listener
 * that FirstAdapter attaches, not here.
 */
package com.pellebex.section.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.qmlikecommon.model.dto.TopicType;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ItemSelectSectionStep2Binding;

import java.util.List;

public class SecondAdapter extends SingleDiffAdapter<TopicType, ItemSelectSectionStep2Binding> {

    public SecondAdapter(Context context, Object object) {
        super(context, object);
    }

    @Override
    protected ViewHolder<ItemSelectSectionStep2Binding> createDataViewHolder(ViewGroup viewGroup, int type) {
        return new ViewHolder<>(ItemSelectSectionStep2Binding.bind(getItemView(viewGroup, R.layout.item_select_section_step2)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSelectSectionStep2Binding> holder, int i, List<Object> payloads) {
        TopicType topicType = getItem(i);
        holder.mBinding.tvName.setText(topicType.getName());
        // Passing 0 for all four drawables removes any compound icon, so these rows show text and
        // the check mark only.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.mBinding.tvName,
                0,0,0,0);
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the mark.
        holder.mBinding.ivSelect.setVisibility(topicType.isSelect() ? View.VISIBLE : View.GONE);
    }
}
