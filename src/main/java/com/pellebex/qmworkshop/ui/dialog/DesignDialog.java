/*
 * Shows a dialog pinned near the bottom of the screen with two actions, design and note, and
 * passes each choice to an OnHomeDesignListener that the caller sets. initView sizes and places
 * the window, and initListener wires the close icon and the two action layers. The autoDismiss
 * flag decides whether tapping an action also closes the dialog before the listener is called.
 */
package com.pellebex.qmworkshop.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.DialogDesignBinding;

public class DesignDialog extends BaseDialog<DialogDesignBinding> {
    private int y;

    private OnHomeDesignListener mOnHomeDesignListener;
    /**
     * Defaults to false, so the dialog stays open after an action tap unless the caller enables
     * this.
     */
    private boolean autoDismiss;

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    @Override
    protected Class<DialogDesignBinding> getBindingClass() {
        return DialogDesignBinding.class;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    protected void initView() {
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Uses 80% of the screen width, cast down to an int; on a 1080 px wide screen this gives
        // 864 px.
        attributes.width = (int) (UiUtils.getScreenWidth() * 0.8f);
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // With bottom gravity, y raises the window from the bottom edge, here by 72 dp converted
        // to pixels for the device.
        attributes.y = UiUtils.dip2px(72);
        attributes.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(attributes);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                // Besides dismissing, the close icon tells any registered dismiss listener
                // directly and passes it the underlying mDialog.
                if (getOnDismissListener() != null) {
                    getOnDismissListener().onDismiss(mDialog);
                }
            }
        });
        mBinding.layerDesign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The dismiss happens before the callback, so the listener runs with the dialog
                // already closing.
                if (autoDismiss) {
                    dismiss();
                }
                if (mOnHomeDesignListener != null) {
                    mOnHomeDesignListener.onDesign();
                }
            }
        });
        mBinding.layerNote.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (autoDismiss) {
                    dismiss();
                }
                if (mOnHomeDesignListener != null) {
                    mOnHomeDesignListener.onNote();
                }
            }
        });
    }

    /**
     * A null listener is allowed; the click handlers check for it before calling.
     */
    public void setOnHomeDesignListener(OnHomeDesignListener onHomeDesignListener) {
        mOnHomeDesignListener = onHomeDesignListener;
    }

    public interface OnHomeDesignListener {
        void onDesign();

        void onNote();

        void onPanoramicRoom();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_design;
    }
}
