/*
 * Two-button confirmation dialog configured entirely through its Builder. build() creates the
 * dialog and hands it the builder through setBuilder, and initView reads it back with getBuilder,
 * copying text, colors and visibility onto the views. initListener wires both buttons. Each click
 * first dismisses the dialog when mAutoDismiss is set, then calls the matching single-button
 * listener, then the combined OnConfirmDialogListener, so one click can reach two listeners.
 */
package com.pellebex.common.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.R;
import com.pellebex.common.databinding.DialogConfirmBinding;

public class ConfirmDialog extends BaseDialog<DialogConfirmBinding> {


    private static final String CONFIRM_TAG = "confirm_tag";

    private Builder mBuilder;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected Class<DialogConfirmBinding> getBindingClass() {
        return DialogConfirmBinding.class;
    }

    @Override
    protected void initView() {
        // If no builder was supplied, every view keeps its layout defaults.
        mBuilder = (Builder) getBuilder();
        if (mBuilder != null) {
            mBinding.tvContent.setText(mBuilder.mContent);
            mBinding.tvContent.setTextColor(mBuilder.mContentTextColor);
            mBinding.tvContent.setTextAlignment(mBuilder.mContentTextAlign);
            // TextUtils.isEmpty treats both null and "" as empty, so content that was never set
            // hides the content text view.
            mBinding.tvContent.setVisibility(TextUtils.isEmpty(mBuilder.mContent) ? View.GONE : View.VISIBLE);

            mBinding.tvNegative.setText(mBuilder.mNegativeText);
            mBinding.tvNegative.setTextColor(mBuilder.mNegativeTextColor);
            mBinding.tvNegative.setBackgroundColor(mBuilder.mNegativeBackgroundColor);
            mBinding.tvNegative.setVisibility(mBuilder.mShowNegative ? View.VISIBLE : View.GONE);

            mBinding.tvPositive.setText(mBuilder.mPositiveText);
            mBinding.tvPositive.setTextColor(mBuilder.mPositiveTextColor);
            mBinding.tvPositive.setBackgroundColor(mBuilder.mPositiveBackgroundColor);
            mBinding.tvPositive.setVisibility(mBuilder.mShowPositive ? View.VISIBLE : View.GONE);

            mBinding.tvTitle.setText(mBuilder.mTitle);
            mBinding.tvTitle.setTextColor(mBuilder.mTitleTextColor);
            // Without a title, both the title text and its divider line below are hidden.
            mBinding.tvTitle.setVisibility(TextUtils.isEmpty(mBuilder.mTitle) ? View.GONE : View.VISIBLE);

            mBinding.lineContent.setBackgroundColor(mBuilder.mLineColor);
            mBinding.lineTitle.setBackgroundColor(mBuilder.mLineColor);
            mBinding.lineTitle.setBackgroundColor(mBuilder.mLineColor);
            mBinding.lineTitle.setVisibility(TextUtils.isEmpty(mBuilder.mTitle) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvPositive.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Dismissal happens before the callbacks run, so listeners receive an already
                // dismissed dialog. With autoDismiss(false), the listener must call dismiss
                // itself.
                if (mBuilder.mAutoDismiss) {
                    dismiss();
                }
                // The button-specific listener runs before the combined listener; when both are
                // set, both fire for one click.
                if (mBuilder.mPositiveClickListener != null) {
                    mBuilder.mPositiveClickListener.onPositiveClick(ConfirmDialog.this, view);
                }
                if (mBuilder.mOnConfirmDialogListener != null) {
                    mBuilder.mOnConfirmDialogListener.onPositiveClick(ConfirmDialog.this, view);
                }
            }
        });
        mBinding.tvNegative.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mBuilder.mAutoDismiss) {
                    dismiss();
                }
                if (mBuilder.mNegativeClickListener != null) {
                    mBuilder.mNegativeClickListener.onNegativeClick(ConfirmDialog.this, view);
                }
                if (mBuilder.mOnConfirmDialogListener != null) {
                    mBuilder.mOnConfirmDialogListener.onNegativeClick(ConfirmDialog.this, view);
                }
            }
        });
    }

    /**
     * Receives the dialog as well as the clicked view, so a handler can dismiss it when
     * auto-dismiss is off.
     */
    public interface OnPositiveClickListener {
        void onPositiveClick(ConfirmDialog dialog, View view);
    }

    public interface OnNegativeClickListener {
        void onNegativeClick(ConfirmDialog dialog, View view);
    }

    /**
     * Combines both button callbacks in one object; it is called in addition to, not instead of,
     * the single-button listeners.
     */
    public interface OnConfirmDialogListener {
        void onPositiveClick(ConfirmDialog dialog, View view);

        void onNegativeClick(ConfirmDialog dialog, View view);
    }

    /**
     * Extends BaseDialog.Builder with itself as the type argument, so inherited setters such as
     * setGravity and cancelEnable also return this Builder and keep the chain going.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        private String mTitle;
        /**
         * Passed to TextView.setTextAlignment, so it takes View.TEXT_ALIGNMENT_* values.
         */
        public int mContentTextAlign = View.TEXT_ALIGNMENT_TEXT_START;
        /**
         * The color defaults are resolved through AppUtils when each Builder is constructed.
         */
        private int mTitleTextColor = AppUtils.getColor(R.color.color333333);
        private int mLineColor = AppUtils.getColor(R.color.colorE4E4E4);

        private String mContent;
        private int mContentTextColor = AppUtils.getColor(R.color.color333333);

        /**
         * The positive button's default label is 取消 (cancel) and the negative button's is 确定
         * (confirm). The helpers in DialogManager always pass their own labels.
         */
        private String mPositiveText = "取消";
        private int mPositiveTextColor = AppUtils.getColor(R.color.color333333);
        private int mPositiveBackgroundColor = AppUtils.getColor(R.color.colorWhite);

        private String mNegativeText = "确定";
        private int mNegativeTextColor = AppUtils.getColor(R.color.colorPrimary);
        private int mNegativeBackgroundColor = AppUtils.getColor(R.color.colorWhite);

        /**
         * Both buttons are visible by default; showButton turns each one off independently.
         */
        private boolean mShowNegative = true;
        private boolean mShowPositive = true;

        /**
         * Protected rather than private, so subclasses of Builder can read it. It defaults to
         * true, so any button click closes the dialog.
         */
        protected boolean mAutoDismiss = true;

        private OnPositiveClickListener mPositiveClickListener;
        private OnNegativeClickListener mNegativeClickListener;
        private OnConfirmDialogListener mOnConfirmDialogListener;

        public Builder(){}

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Applies only to the content text, not the title.
         */
        public Builder setContentTextAlign(int textAlignment) {
            mContentTextAlign = textAlignment;
            return this;
        }

        /**
         * The resource is resolved to a string right away, so this overload and setTitle(String)
         * overwrite the same field.
         */
        public Builder setTitle(@StringRes int titleRes) {
            mTitle = AppUtils.getString(titleRes);
            return this;
        }

        public Builder setTitleColor(@ColorInt int titleColor) {
            mTitleTextColor = titleColor;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setContentColor(@ColorInt int contentTextColor) {
            mContentTextColor = contentTextColor;
            return this;
        }

        public Builder setContent(@StringRes int contentRes) {
            mContent = AppUtils.getString(contentRes);
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            mPositiveText = positiveText;
            return this;
        }

        public Builder setPositiveTextColor(@ColorInt int positiveTextColor) {
            mPositiveTextColor = positiveTextColor;
            return this;
        }

        public Builder setPositiveBackgroundColor(@ColorInt int backgroundColor) {
            mPositiveBackgroundColor = backgroundColor;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            mNegativeText = negativeText;
            return this;
        }

        public Builder setNegativeTextColor(@ColorInt int negativeTextColor) {
            mNegativeTextColor = negativeTextColor;
            return this;
        }

        public Builder setNegativeBackgroundColor(@ColorInt int backgroundColor) {
            mNegativeBackgroundColor = backgroundColor;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        /**
         * Takes the positive flag first and the negative flag second, the reverse of the field
         * order above.
         */
        public Builder showButton(boolean showPositiveButton, boolean showNegativeButton) {
            mShowPositive = showPositiveButton;
            mShowNegative = showNegativeButton;
            return this;
        }

        /**
         * One color is used for both the title divider and the content divider.
         */
        public Builder setLineColor(@ColorInt int lineColor) {
            mLineColor = lineColor;
            return this;
        }

        public Builder setPositiveClickListener(OnPositiveClickListener positiveClickListener) {
            this.mPositiveClickListener = positiveClickListener;
            return this;
        }

        public Builder setNegativeClickListener(OnNegativeClickListener negativeClickListener) {
            this.mNegativeClickListener = negativeClickListener;
            return this;
        }

        public Builder setOnConfirmDialogListener(OnConfirmDialogListener onConfirmDialogListener) {
            this.mOnConfirmDialogListener = onConfirmDialogListener;
            return this;
        }

        /**
         * Each call returns a fresh ConfirmDialog that is given this builder, and initView reads
         * its settings from it.
         */
        @Override
        public ConfirmDialog build() {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setBuilder(this);
            return confirmDialog;
        }

    }

}
