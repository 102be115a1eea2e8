/*
 * Shows a centered, wrap-content gift dialog that holds one HomeGameDataBean task. Tapping the
 * gift image dismisses the dialog and hands the stored task to OnHomeGiftListener.onReceiving.
 * setTask only stores the value, so if it is never called the listener receives null.
 */
package com.pellebex.qmworkshop.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.DialogHomeGiftBinding;

public class HomeGiftDialog extends BaseDialog<DialogHomeGiftBinding> {

    private OnHomeGiftListener mOnHomeGiftListener;
    private HomeGameDataBean mTask;

    @Override
    protected Class<DialogHomeGiftBinding> getBindingClass() {
        return DialogHomeGiftBinding.class;
    }

    @Override
    protected void initView() {
        // Wrap-content on both sides lets the dialog's layout decide its size, and the transparent
        // background leaves only the layout visible.
        mWindow.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivGift.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The dialog is dismissed first, and then the task saved by setTask is passed on,
                // if a listener is set.
                dismiss();
                if (mOnHomeGiftListener != null) {
                    mOnHomeGiftListener.onReceiving(mTask);
                }
            }
        });
    }


    public void setOnHomeGiftListener(OnHomeGiftListener onHomeGiftListener) {
        mOnHomeGiftListener = onHomeGiftListener;
    }

    public interface OnHomeGiftListener {
        void onReceiving(HomeGameDataBean task);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_home_gift;
    }

    public void setTask(HomeGameDataBean task) {
        mTask = task;
    }
}
