/*
 * Shows a two-level picker. Each Topic row has its name with an icon and, below it, a nested list
 * of its TopicType entries drawn by SecondAdapter. Only a selected topic shows its nested list.
 * Clicking a nested entry marks it selected and clears its siblings, then refreshes this outer
 * adapter, which rebinds each row and builds its nested list again.
 */
package com.pellebex.section.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.qmlikecommon.model.dto.TopicType;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ItemSelectSectionBinding;
import com.pellebex.section.model.dto.Topic;

import java.util.List;

public class FirstAdapter extends SingleDiffAdapter<Topic, ItemSelectSectionBinding> {

    public FirstAdapter(Context context, Object object) {
        super(context, object);
    }

    @Override
    protected ViewHolder<ItemSelectSectionBinding> createDataViewHolder(ViewGroup viewGroup, int type) {
        return new ViewHolder<>(ItemSelectSectionBinding.bind(getItemView(viewGroup, R.layout.item_select_section)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSelectSectionBinding> holder, int i, List<Object> payloads) {
        Topic topic = getItem(i);
        // A new inner adapter and listener are made on every bind, so no inner state carries over
        // from the topic that this view showed before.
        SecondAdapter adapter = new SecondAdapter(mContext, mContext);
        adapter.setOnItemClickListener(new OnItemClickListener<TopicType>() {
            @Override
            public void onItemClicked(List<TopicType> data, int position) {
                // Walks the inner items in order so that only the clicked position ends with
                // select set to true. For example, clicking position 2 of four leaves only the
                // third item selected.
                int index = 0;
                for (TopicType item: adapter.getItems()){
                    item.setSelect(index == position);
                    index++;
                }
                // The outer refresh is what redraws the check marks, because the nested list is
                // rebuilt during the rebind.
                FirstAdapter.this.notifyDataSetChanged();
            }
        });
        holder.mBinding.subList.setAdapter(adapter);
        holder.mBinding.subList.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mBinding.name.setText(topic.getName());
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.mBinding.name,
                topic.getIcon(), 0,0,0);
        holder.mBinding.selelct.setVisibility(topic.isSelect() ? View.VISIBLE: View.GONE);

        // Type entries are loaded only for a selected topic; any other topic gets an empty, hidden
        // nested list.
        if (topic.isSelect()){
            adapter.clear();
            adapter.setData(topic.getTypeList(), true);
            holder.mBinding.subList.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.subList.setVisibility(View.GONE);
        }

    }
}
