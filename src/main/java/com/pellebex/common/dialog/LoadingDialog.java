/*
 * Displays a small centred loading indicator with a transparent background and no dimming behind
 * it. The animation starts in initView and is hidden in onRelease. The nested Builder creates the
 * dialog and attaches itself through setBuilder, so configuration comes from the base Builder.
 */
package com.pellebex.common.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.pellebex.common.R;
import com.pellebex.common.databinding.DialogLoadingBinding;

public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected Class<DialogLoadingBinding> getBindingClass() {
        return DialogLoadingBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.ivLoading.setBackgroundColor(Color.TRANSPARENT);
        // A dim amount of 0 leaves the screen behind fully visible while loading.
        mWindow.setDimAmount(0);
        mBinding.ivLoading.setIndicator("BallClipRotatePulseIndicator");
        mBinding.ivLoading.show();
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning false consumes no key, so back and other keys keep their default
                // handling.
                return false;
            }
        });
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Stops the indicator started in initView, after the base release has run.
        mBinding.ivLoading.hide();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }


    public static class Builder extends BaseDialog.Builder<Builder> {

        @Override
        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog();
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
