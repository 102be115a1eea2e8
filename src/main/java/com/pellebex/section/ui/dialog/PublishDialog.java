/*
 * Shows a popup anchored to the bottom of the screen with four publish choices, and reports which
 * one was tapped through OnPublishListener. A caller sets the vertical offset with setY and sets a
 * listener. initView then places the window using mY, and initListener makes each choice close the
 * dialog and call its matching callback.
 */
package com.pellebex.section.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.section.R;
import com.pellebex.section.databinding.DialogPublishBinding;

public class PublishDialog extends BaseDialog<DialogPublishBinding> {

    private int mX;
    private OnPublishListener mOnPublishListener;
    /**
     * Vertical offset of the window. Because the gravity is bottom, the platform counts it up from
     * the bottom edge, so 120 lifts the popup 120 pixels. Only initView reads it, so setting it
     * after initView has run does not move the window.
     */
    private int mY;

    public int getX() {
        return mX;
    }

    public void setX(int x) {
        mX = x;
    }

    public int getY() {
        return mY;
    }

    public void setY(int y) {
        mY = y;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_publish;
    }

    @Override
    protected Class<DialogPublishBinding> getBindingClass() {
        return DialogPublishBinding.class;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All four choices follow the same order: dismiss first, then call the callback if a
        // listener is set. With no listener, a tap only closes the dialog.
        mBinding.rlFile.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnPublishListener != null) {
                    mOnPublishListener.onFile();
                }
            }
        });
        mBinding.tiezi.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnPublishListener != null) {
                    mOnPublishListener.onPost();
                }
            }
        });
        mBinding.dongtai.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnPublishListener != null) {
                    mOnPublishListener.onDynamic();
                }
            }
        });
        mBinding.rlTuishu.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnPublishListener != null) {
                    mOnPublishListener.onRecommend();
                }
            }
        });
    }

    @Override
    protected void initView() {
        //如果不设置，会根据layout大小来决定
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A tap outside the dialog or the back key also closes it, and neither calls any listener
        // method.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The attributes already carry the bottom gravity, so y is measured from the bottom edge.
        // A dimAmount of 0 leaves the screen behind the popup undimmed.
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.y = mY;
        params.dimAmount = 0f;
        mWindow.setAttributes(params);
    }

    public OnPublishListener getOnPublishListener() {
        return mOnPublishListener;
    }

    public void setOnPublishListener(OnPublishListener onPublishListener) {
        mOnPublishListener = onPublishListener;
    }

    /**
     * Each callback maps to one view: rlFile calls onFile, tiezi calls onPost, dongtai calls
     * onDynamic and rlTuishu calls onRecommend.
     */
    public interface OnPublishListener {
        void onFile();

        void onPost();

        void onDynamic();

        void onRecommend();
    }
}
