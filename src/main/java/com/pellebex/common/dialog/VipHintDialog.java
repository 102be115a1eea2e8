/*
 * Shows a hint dialog with an optional title, body text, close icon and two buttons. It is
 * configured through chained setters before it is shown. initView applies the cancel flag, the
 * non-empty texts and the close icon. bindData relabels the buttons, and initListener wires them
 * so that each one dismisses the dialog before calling the listener.
 */
package com.pellebex.common.dialog;

import android.text.TextUtils;
import android.view.View;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.R;
import com.pellebex.common.databinding.DialogVipHintBinding;

public class VipHintDialog extends BaseDialog<DialogVipHintBinding> {
    private String mTitle;
    private String mContent;
    private String[] mTexts;
    /**
     * Defaults to true, so the dialog can be cancelled by touching outside it or by back unless
     * setCancel(false) is called.
     */
    private boolean mCancel = true;
    private boolean mShowClose;
    private OnVipHintDialogListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_hint;
    }

    @Override
    protected Class<DialogVipHintBinding> getBindingClass() {
        return DialogVipHintBinding.class;
    }

    @Override
    protected void initView() {
        mDialog.setCanceledOnTouchOutside(mCancel);
        mDialog.setCancelable(mCancel);

        // A view is made visible only when its text is non-empty; with null or "" the layout's own
        // visibility stays.
        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.tvTitle.setText(mTitle);
            mBinding.tvTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mContent)) {
            mBinding.tvContent.setText(mContent);
            mBinding.tvContent.setVisibility(View.VISIBLE);
        }

        mBinding.ivClose.setVisibility(mShowClose ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindData() {
        super.bindData();
        if (mTexts != null) {
            // Only arrays of length 1 or 2 change anything: one text relabels the left button and
            // leaves the right one as laid out, while empty or longer arrays are ignored.
            if (mTexts.length == 1) {
                mBinding.btnLeft.setText(mTexts[0]);
            }
            if (mTexts.length == 2) {
                mBinding.btnLeft.setText(mTexts[0]);
                mBinding.btnRight.setText(mTexts[1]);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnLeft.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback happens after
                // the close is requested.
                dismiss();
                if (mListener != null) {
                    mListener.onLeftClicked();
                }
            }
        });
        mBinding.btnRight.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onRightClicked();
                }
            }
        });
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The close icon only dismisses; no listener method is called.
                dismiss();
            }
        });
    }

    public VipHintDialog showClose(boolean showClose) {
        mShowClose = showClose;
        return this;
    }

    /**
     * Varargs, so calling with no arguments stores an empty array, which bindData ignores.
     */
    public VipHintDialog setButtonTexts(String... texts) {
        mTexts = texts;
        return this;
    }

    public VipHintDialog setData(String title, String content) {
        mTitle = title;
        mContent = content;
        return this;
    }

    public VipHintDialog setCancel(boolean cancel) {
        mCancel = cancel;
        return this;
    }

    public VipHintDialog setOnVipHintDialogListener(VipHintDialog.OnVipHintDialogListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnVipHintDialogListener {
        void onLeftClicked();

        void onRightClicked();
    }
}
