/*
 * Bottom action sheet offering camera or album as the picture source. Each choice calls the
 * matching OnSelectListener method if one is set and then dismisses, while cancel only dismisses.
 * The window is anchored to the bottom, has a transparent background, closes on an outside touch,
 * and is slightly narrower than the screen.
 */
package com.pellebex.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.R;
import com.pellebex.common.databinding.DialogSelectPicTypeBinding;

public class SelectPicTypeDialog extends BaseDialog<DialogSelectPicTypeBinding> {

    private OnSelectListener mListener;

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvPhoto.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The callback runs before dismiss, so the listener is invoked while the dialog is
                // still showing.
                if (mListener != null) {
                    mListener.onPhoto();
                }
                dismiss();
            }
        });
        mBinding.tvAlbum.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mListener != null) {
                    mListener.onAlbum();
                }
                dismiss();
            }
        });
        mBinding.btnCancel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnSelectListener {
        /**
         * 拍照
         */
        void onPhoto();

        /**
         * 相册
         */
        void onAlbum();
    }

    /**
     * Register before the user can tap; with a null listener both choices simply close the dialog.
     */
    public void setOnSelectLietener(OnSelectListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_pic_type;
    }

    @Override
    protected Class<DialogSelectPicTypeBinding> getBindingClass() {
        return DialogSelectPicTypeBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCanceledOnTouchOutside(true);
        // Width is the screen width minus UiUtils.dip2px(15), which leaves a margin around the
        // sheet; height wraps the content.
        mWindow.setLayout(UiUtils.getScreenWidth() - UiUtils.dip2px(15), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
