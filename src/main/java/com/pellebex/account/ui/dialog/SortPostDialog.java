/*
 * Offers a small popup with three sort choices, pinned to the top-end corner of the screen and
 * shifted by x and y offsets. The caller sets the offsets and an optional OnSortPostListener.
 * initView applies the offsets to the window, and each choice dismisses the dialog before
 * reporting a fixed sort code. The codes are 1 for grid, 2 for list and 3 for read duration.
 */
package com.pellebex.account.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.DialogSortPostBinding;

public class SortPostDialog extends BaseDialog<DialogSortPostBinding> {
    private OnSortPostListener mOnSortPostListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sort_post;
    }

    @Override
    protected Class<DialogSortPostBinding> getBindingClass() {
        return DialogSortPostBinding.class;
    }

    @Override
    protected void initView() {
        // The offsets are read only here, so setX and setY take effect only if they are called
        // before initView runs. With END gravity, x counts inward from the right edge.
        WindowManager.LayoutParams windowParams = mWindow.getAttributes();
        windowParams.x = mX;
        windowParams.y = mY;
        mWindow.setAttributes(windowParams);
        mWindow.setGravity(Gravity.TOP | Gravity.END);
        // The window is a fixed 86 by 106 dp. A dim amount of 0 leaves the screen behind the popup
        // undimmed.
        mWindow.setLayout(UiUtils.dip2px(86), UiUtils.dip2px(106));
        mWindow.setDimAmount(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvGrid.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog closes before the callback runs. A missing listener just means the
                // tap only closes the dialog.
                dismiss();
                if (mOnSortPostListener != null) {
                    mOnSortPostListener.onSort(1);
                }
            }
        });
        mBinding.tvList.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnSortPostListener != null) {
                    mOnSortPostListener.onSort(2);
                }
            }
        });
        mBinding.tvReadDuration.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnSortPostListener != null) {
                    mOnSortPostListener.onSort(3);
                }
            }
        });
    }

    public int getY() {
        return mY;
    }

    public void setY(int y) {
        mY = y;
    }

    public int getX() {
        return mX;
    }

    public void setX(int x) {
        mX = x;
    }

    private int mX;
    private int mY;

    public interface OnSortPostListener {
        void onSort(int type);
    }

    public OnSortPostListener getOnSortPostListener() {
        return mOnSortPostListener;
    }

    public void setOnSortPostListener(OnSortPostListener onSortPostListener) {
        mOnSortPostListener = onSortPostListener;
    }


}
