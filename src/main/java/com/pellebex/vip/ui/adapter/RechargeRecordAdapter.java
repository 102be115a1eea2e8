/*
 * Binds each RechargeRecordDto to one row of the recharge history list. The row shows the gold
 * amount with a 金币 suffix, the price with a 元 suffix, and the add time and pay type text as they
 * are.
 */
package com.pellebex.vip.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ItemRechargeRecordBinding;
import com.pellebex.vip.model.dto.RechargeRecordDto;

import java.util.List;

/**
 * Description: <充值明细页面Adapter><br>
 */
public class RechargeRecordAdapter extends SingleDiffAdapter<RechargeRecordDto, ItemRechargeRecordBinding> {
    public RechargeRecordAdapter(Context context, Object listener) {
        super(context, listener);
    }

    @Override
    protected ViewHolder<ItemRechargeRecordBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemRechargeRecordBinding.bind(getItemView(parent, R.layout.item_recharge_record)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemRechargeRecordBinding> holder, int position, List<Object> payloads) {
        // Positions index mData directly; unlike RechargeAdapter, there is no header row and no
        // offset.
        RechargeRecordDto record = mData.get(position);
        holder.mBinding.tvGold.setText(record.getMoney() + "金币");
        holder.mBinding.tvMoney.setText(record.getRmb() + "元");
        holder.mBinding.tvTime.setText(record.getAddtime());
        // The pay type is shown as the raw string from the record, with no mapping through
        // PayType.
        holder.mBinding.tvPayType.setText(record.getPaytype());
    }
}
