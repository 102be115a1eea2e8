/*
 * Supplies the rows of a list of prize entries. It inflates the game task reward layout for each
 * row through the shared SingleDiffAdapter base and reads the prize bean at the row's position.
 */
package com.pellebex.designworks.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.ItemGameTaskRewardBinding;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;

import java.util.List;

public class GameTaskRewardAdapter extends SingleDiffAdapter<EntrustGameDataBean.PrizeBean, ItemGameTaskRewardBinding> {

    public GameTaskRewardAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemGameTaskRewardBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemGameTaskRewardBinding.bind(getItemView(parent, R.layout.item_game_task_reward)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemGameTaskRewardBinding> holder, int position, List<Object> payloads) {
        EntrustGameDataBean.PrizeBean data = getItem(position);
    }

}
