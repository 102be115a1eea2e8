/*
 * Shows a message in a centered dialog with a transparent background, which dismisses itself after
 * a countdown started with a count of 3.
 */
package com.pellebex.designworks.ui.dialog;

import android.view.Gravity;

import com.cybetix.moduleutils.utils.handler.CountDownHandler;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.DialogToast1Binding;

public class ToastDialog extends BaseDialog<DialogToast1Binding> {
    private String message;

    /**
     * Returns the dialog for call chaining. The text is applied only in bindData, so it must be
     * set before binding.
     */
    public ToastDialog setMessage(String msg) {
        this.message = msg;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_toast1;
    }

    @Override
    protected Class<DialogToast1Binding> getBindingClass() {
        return DialogToast1Binding.class;
    }

    @Override
    protected void initView() {
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
        mWindow.setGravity(Gravity.CENTER);
        // Closes the dialog once the countdown finishes
        new CountDownHandler(new CountDownHandler.OnCountDownListener() {

            // Intermediate ticks are ignored; only completion acts.
            @Override
            public void onTimeUpdate(long time) {

            }

            @Override
            public void onComplete() {
                dismiss();
            }
        }).sendCountDownMessage(3);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The stored message is passed to setText as is, including when it is null.
        mBinding.tvToast.setText(message);

    }
}
