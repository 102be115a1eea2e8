/*
 * Bottom-sheet payment picker that shows the amount, lets the user choose WeChat or Alipay, and
 * reports the choice as a PayType int through OnPayDialogListener. setGirl and setMoney only store
 * values. initView reads isGirl to hide the payment rows and bindData formats mMoney, so both must
 * be set before those run. The checkbox and row click handlers keep the two options mutually
 * exclusive by hand.
 */
package com.pellebex.common.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.R;
import com.pellebex.common.constant.PayType;
import com.pellebex.common.databinding.DialogPayBinding;

public class PayDialog extends BaseDialog<DialogPayBinding> {
    private OnPayDialogListener mListener;
    private String mMoney;
    /**
     * When true, both the WeChat and Alipay rows are hidden in initView.
     */
    private boolean isGirl;

    public void setGirl(boolean isGirl) {
        this.isGirl = isGirl;
    }

    public void setMoney(String mMoney) {
        this.mMoney = mMoney;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    protected Class<DialogPayBinding> getBindingClass() {
        return DialogPayBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setBackgroundDrawableResource(R.drawable.shape_ffffff_radius_top_24dp);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both rows use the same flag, so they are shown or hidden together.
        mBinding.llWeChat.setVisibility(isGirl ? View.GONE : View.VISIBLE);
        mBinding.llAliPay.setVisibility(isGirl ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Appends the yuan sign to the stored string as is, with no number formatting, so "9.9" is
        // shown as "9.9元".
        mBinding.tvMoney.setText(mMoney + "元");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.cbSelectWeChat.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Setting both boxes explicitly means a click on an already checked box keeps it
                // checked instead of toggling it off.
                mBinding.cbSelectWeChat.setChecked(true);
                mBinding.cbSelectAli.setChecked(false);
            }
        });
        mBinding.llWeChat.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.cbSelectWeChat.setChecked(true);
                mBinding.cbSelectAli.setChecked(false);
            }
        });
        mBinding.cbSelectAli.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.cbSelectWeChat.setChecked(false);
                mBinding.cbSelectAli.setChecked(true);
            }
        });
        mBinding.llAliPay.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.cbSelectWeChat.setChecked(false);
                mBinding.cbSelectAli.setChecked(true);
            }
        });
        mBinding.btnBuy.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Dismisses before checking the listener, so the dialog closes even with no
                // listener. If neither box is checked, for example when both rows are hidden, no
                // onPay call is made.
                dismiss();
                if (mListener == null) {
                    return;
                }
                if (mBinding.cbSelectWeChat.isChecked()) {
                    mListener.onPay(PayType.WXPAY.getIntValue());
                } else if (mBinding.cbSelectAli.isChecked()) {
                    mListener.onPay(PayType.ALIPAY.getIntValue());
                }
            }
        });
    }

    public void setOnPayDialogListener(OnPayDialogListener mListener) {
        this.mListener = mListener;
    }

    public interface OnPayDialogListener {
        /**
         * 支付
         *
         * @param payType
         */
        void onPay(int payType);
    }
}
