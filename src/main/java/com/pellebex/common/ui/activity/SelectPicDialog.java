/*
 * Bottom-anchored dialog as wide as the screen, offering two choices, taking a photo or picking
 * one from the album. The choice is reported through an optional OnSelectPicListener. Each button
 * dismisses the dialog before calling the listener, and with no listener set a tap only closes it.
 */
package com.pellebex.common.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.R;
import com.pellebex.common.databinding.ActivitySelectPicBinding;

public class SelectPicDialog extends BaseDialog<ActivitySelectPicBinding> {
    private OnSelectPicListener mOnSelectPicListener;

    @Override
    protected void initView() {
        // Full screen width with the height of its content, pinned to the bottom edge.
        mWindow.setLayout(UiUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnTakePhoto.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnSelectPicListener != null) {
                    mOnSelectPicListener.onPhoto();
                }
            }
        });
        mBinding.btnPickPhoto.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnSelectPicListener != null) {
                    mOnSelectPicListener.onAlbum();
                }
            }
        });
    }

    @Override
    protected Class<ActivitySelectPicBinding> getBindingClass() {
        return ActivitySelectPicBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pic;
    }

    /**
     * Exactly one of these is called per button tap, after the dialog has already been dismissed.
     */
    public interface OnSelectPicListener {
        void onPhoto();

        void onAlbum();
    }

    /**
     * Can be set or replaced at any time before a tap; passing null turns the callbacks off.
     */
    public void setOnSelectPicListener(OnSelectPicListener onSelectPicListener) {
        mOnSelectPicListener = onSelectPicListener;
    }
}
