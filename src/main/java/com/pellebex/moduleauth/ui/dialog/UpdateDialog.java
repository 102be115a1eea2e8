/*
 * Shows a centered update prompt with HTML release notes, a close button and an install button
 * that reports to an optional OnUpdateListener. The force flag makes the prompt impossible to
 * leave by back press or outside touch and hides the close button, so install is the only way out.
 */
package com.pellebex.moduleauth.ui.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.DialogUpdateBinding;

public class UpdateDialog extends BaseDialog<DialogUpdateBinding> {

    private String mContent;
    /**
     * Only initView reads this flag, so setForce must be called before the view is built to have
     * any effect.
     */
    private boolean mForce;


    public void setContent(String content) {
        mContent = content;
    }

    public void setForce(boolean isForce){
        mForce = isForce;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected Class<DialogUpdateBinding> getBindingClass() {
        return DialogUpdateBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(!mForce);
        mDialog.setCanceledOnTouchOutside(!mForce);
        mBinding.tvClose.setVisibility(mForce ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void bindData() {
        super.bindData();

        // Null or empty content keeps the layout's default text. Anything else is parsed as HTML,
        // so tags such as <br> turn into line breaks.
        if (!TextUtils.isEmpty(mContent)) {
            mBinding.tvDesc.setText(Html.fromHtml(mContent));
        }
    }

    @Override
    protected void initListener() {
        mBinding.tvClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        mBinding.btnInstall.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is dismissed before the callback runs, so tapping install always
                // closes the prompt, even when no listener is set.
                dismiss();
                if (mOnUpdateListener == null){
                    return;
                }
                mOnUpdateListener.onInstall();
            }
        });
    }

    public interface OnUpdateListener{
        void onInstall();
    }

    private OnUpdateListener mOnUpdateListener;

    public OnUpdateListener getOnUpdateListener() {
        return mOnUpdateListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
    }

}
