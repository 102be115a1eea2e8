/*
 * Bottom-anchored, full-width dialog where the user picks one of four upload targets and confirms.
 * Each target label calls show with a fixed code from 1 to 4, which records the code and
 * highlights only that label. Confirm dismisses and hands the recorded code to the listener.
 */
package com.pellebex.qmworkshop.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.DialogUploadDesignBinding;

public class UploadDesignDialog extends BaseDialog<DialogUploadDesignBinding> {

    /**
     * Holds the code of the chosen target: 1 for wallpaper, 2 for illustrations, 3 for horizontal,
     * 4 for avatar. It stays 0 until a target is tapped.
     */
    private int mPosition;

    private OnUploadDesignListener mOnUploadDesignListener;

    public interface OnUploadDesignListener{
        void onPosition(int position);
    }

    @Override
    protected Class<DialogUploadDesignBinding> getBindingClass() {
        return DialogUploadDesignBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upload_design;
    }

    @Override
    protected void initView() {
        // Places the window at the bottom of the screen, at full screen width and content height.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(UiUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Cancel closes the dialog without calling the listener.
        mBinding.ivCancel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        mBinding.ivConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener receives mPosition as it stands, which is 0 if the user confirms
                // without picking a target.
                dismiss();
                if(mOnUploadDesignListener != null){
                    mOnUploadDesignListener.onPosition(mPosition);
                }
            }
        });

        mBinding.tvWallpaper.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                show(1);
            }
        });

        mBinding.tvIllustrations.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                show(2);
            }
        });

        mBinding.tvHorizontal.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                show(3);
            }
        });

        mBinding.tvAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                show(4);
            }
        });
    }

    /**
     * Stores the code and selects only the matching label. For example, show(3) selects
     * tvHorizontal and deselects the other three labels.
     */
    private void show(int position){
        mPosition = position;

        mBinding.tvWallpaper.setSelected(position == 1);
        mBinding.tvIllustrations.setSelected(position == 2);
        mBinding.tvHorizontal.setSelected(position == 3);
        mBinding.tvAvatar.setSelected(position == 4);

    }

    public void setOnUploadDesignListener(OnUploadDesignListener onUploadDesignListener) {
        mOnUploadDesignListener = onUploadDesignListener;
    }
}
