/*
 * Shows a cancelable confirm dialog whose message comes from title. The confirm button notifies an
 * optional OnHintListener, and both buttons close the dialog. The setters return this, so a caller
 * can chain setTitle and setOnHintListener before showing the dialog.
 */
package com.pellebex.common.dialog;

import android.view.View;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.R;
import com.pellebex.common.databinding.DialogHintBinding;

public class HintDialog extends BaseDialog<DialogHintBinding> {
    private String title;
    private OnHintListener mOnHintListener;

    public String getTitle() {
        return title;
    }

    /**
     * Only stores the text. initView copies it into tvContent, so a call made after the view is
     * set up leaves the shown text unchanged.
     */
    public HintDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void initView() {
        mBinding.tvContent.setText(title);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
    }

    public HintDialog setOnHintListener(OnHintListener mOnHintListener) {
        this.mOnHintListener = mOnHintListener;
        return this;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvCancle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The listener is optional; with none set, confirm behaves like cancel and just
                // dismisses.
                if (mOnHintListener != null) {
                    mOnHintListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hint;
    }

    @Override
    protected Class<DialogHintBinding> getBindingClass() {
        return DialogHintBinding.class;
    }

    public interface OnHintListener {
        void onConfirm();
    }
}
