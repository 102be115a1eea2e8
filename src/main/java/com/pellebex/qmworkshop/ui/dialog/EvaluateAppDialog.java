/*
 * Asks the user to rate the app with two buttons. Agreeing opens the app market and then closes
 * the dialog, while refusing only closes it. initView makes no window changes here.
 */
package com.pellebex.qmworkshop.ui.dialog;

import android.view.View;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.utils.AppMarketUtils;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.DialogEvaluateAppBinding;

public class EvaluateAppDialog extends BaseDialog<DialogEvaluateAppBinding> {

    @Override
    protected Class<DialogEvaluateAppBinding> getBindingClass() {
        return DialogEvaluateAppBinding.class;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnAgree.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The market is opened with this dialog's context before dismiss is called, so the
                // context is used while the dialog is still showing.
                AppMarketUtils.gotoMarket(mContext);
                dismiss();
            }
        });
        mBinding.btnRefuse.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_evaluate_app;
    }
}
