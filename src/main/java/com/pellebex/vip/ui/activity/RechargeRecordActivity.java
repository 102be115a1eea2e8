/*
 * Shows the user's recharge history as a vertical list with dividers under a title bar. initView
 * builds the adapter and list, and initData asks the presenter for the records. The presenter's
 * answer either fills the adapter or shows an error toast. Only page 1 is ever requested, and this
 * page has no paging.
 */
package com.pellebex.vip.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.recycler.ListDividerDecoration;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ActivityRechargeRecordBinding;
import com.pellebex.vip.model.dto.RechargeRecordDto;
import com.pellebex.vip.mvp.contract.RechargeRecordContract;
import com.pellebex.vip.mvp.presenter.RechargeRecordPresenter;
import com.pellebex.vip.ui.adapter.RechargeRecordAdapter;

import java.util.List;

/**
 * @Package:com.pellebex.vip.ui.activity
 * @ClassName: RechargeRecordActivity.java
 * @Description:充值明细页面
 */
public class RechargeRecordActivity extends BaseMvpActivity<ActivityRechargeRecordBinding> implements RechargeRecordContract.RechargeRecordView {
    private RechargeRecordPresenter mRechargeRecordPresenter;
    private RechargeRecordAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeRecordActivity.class));
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected Class<ActivityRechargeRecordBinding> getBindingClass() {
        return ActivityRechargeRecordBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("充值明细");
        // The context is passed as both the adapter's context and its listener argument.
        mAdapter = new RechargeRecordAdapter(mContext, mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The 1.0F value is handed to ListDividerDecoration for the divider between rows.
        mBinding.recyclerView.addItemDecoration(new ListDividerDecoration(1.0F));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mRechargeRecordPresenter = new RechargeRecordPresenter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // Fixed page number 1; no later pages are loaded from this page.
        mRechargeRecordPresenter.getRechargeRecord(1);
    }

    @Override
    public void getRechargeRecordSuccess(List<RechargeRecordDto> list) {
        mAdapter.setData(list, true);
    }

    @Override
    public void getRechargeRecordError(String error) {
        // On error the list keeps whatever data it already had and only a toast is shown.
        showErrorToast(error);
    }
}
