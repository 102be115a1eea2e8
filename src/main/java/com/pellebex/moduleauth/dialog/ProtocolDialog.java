/*
 * Shows a centred consent dialog and reports the user's choice through one OnProtocolListener.
 * initView sizes the window and locks it open, bindData fills the texts and adds a clickable
 * agreement title to the tick line, and initListener wires the tick row and the two buttons. The
 * tick state lives only in ivAgree's selected flag, which the agree button reads when tapped.
 * While no listener is set, the buttons still close the dialog but report nothing.
 */
package com.pellebex.moduleauth.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.widget.spannable.SpanTextView;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.DialogProtocolBinding;

/**
 * User agreement shown on first start. Agree needs the tick first; back and outside touch do not
 * close it. The agreement link in the tick line is passed to the listener.
 */
public class ProtocolDialog extends BaseDialog<DialogProtocolBinding> {

    /**
     * Read when a click happens, so setOnProtocolListener may be called before or after the dialog
     * is shown.
     */
    private OnProtocolListener mOnProtocolListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected Class<DialogProtocolBinding> getBindingClass() {
        return DialogProtocolBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.CENTER);
        // Width is 80% of the screen: a 1080 px wide screen gives (int) 864.0 = 864 px. The height
        // follows the content.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // With both flags off, the dialog stays up until one of the two buttons calls dismiss.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mBinding.tvDesc.setText("欢迎使用！请阅读《用户协议和隐私政策》，同意后开始使用。");
        mBinding.tvAgree.setText("我已阅读并同意");
        // The span carries the bracketed agreement title and only tapping that span reaches
        // onClick. Tapping elsewhere in the row goes to llAgree instead.
        mBinding.tvAgree.setSpan(new SpanTextView.Span().setOnSpanClickListener(new SpanTextView.OnSpanClickListener() {
            @Override
            public void onSpanClick(SpanTextView.Span span) {
                if (mOnProtocolListener != null) {
                    mOnProtocolListener.onClick();
                }
            }
        }).setContent("《用户协议和隐私政策》").setClickable(true)
                .setTextColor(AppUtils.getColor(R.color.colorFA92AE)).setBefore(false));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.llAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the selected flag, so the tick starts off and then goes on, off,
                // on. Nothing else records consent.
                mBinding.ivAgree.setSelected(!mBinding.ivAgree.isSelected());
            }
        });
        mBinding.btnAgree.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Without the tick, the dialog stays open and only an error is shown. No callback
                // fires.
                if (!mBinding.ivAgree.isSelected()) {
                    showError("请先勾选同意用户协议和隐私政策");
                    return;
                }
                dismiss();
                if (mOnProtocolListener != null) {
                    mOnProtocolListener.onAgree();
                }
            }
        });
        mBinding.btnCancel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnProtocolListener != null) {
                    mOnProtocolListener.onCancel();
                }
            }
        });
    }

    public void setOnProtocolListener(OnProtocolListener onProtocolListener) {
        mOnProtocolListener = onProtocolListener;
    }

    /**
     * onAgree and onCancel fire after the dialog closes; onClick is the agreement link.
     */
    public interface OnProtocolListener {
        void onAgree();

        void onCancel();

        void onClick();
    }
}
