/*
 * Displays an announcement message rendered from HTML, with a detail link and a close icon. The
 * DataBean given to setData is read in initView for the text and again by the detail handler. That
 * handler dismisses the dialog and then passes the bean to OnAnnouncementListener.onDetail. The
 * window is centered at 80% of screen width, and its height is chosen from the display metrics.
 */
package com.pellebex.invitation.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.DialogAnnouncementBinding;
import com.pellebex.invitation.model.dto.AnnouncementDialogDto;

public class AnnouncementDialog extends BaseDialog<DialogAnnouncementBinding> {
    private AnnouncementDialogDto.DataBean mData;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_announcement;
    }

    @Override
    protected Class<DialogAnnouncementBinding> getBindingClass() {
        return DialogAnnouncementBinding.class;
    }

    @Override
    protected void initView() {
        // A null mData leaves the layout's default text, and the detail callback then receives
        // null.
        if (mData != null) {
            mBinding.tvContent.setText(CheckUtils.getHtmlSpan(mData.getMessage()));
        }
        mWindow.setGravity(Gravity.CENTER);
        WindowManager window = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // If the window service is unavailable, the method returns before sizing, so the window
        // keeps only its centered gravity.
        if (window == null) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(displayMetrics);
        // When the default display's height is below half of UiUtils.getScreenHeight(), the dialog
        // wraps its content; otherwise its height is fixed at half the screen. Example: with a
        // screen height of 2000 px, the threshold and the fixed height are both 1000 px.
        if (displayMetrics.heightPixels < (int) (UiUtils.getScreenHeight() * 0.5F)) {
            mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8F), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8F), (int) (UiUtils.getScreenHeight() * 0.5F));
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvDetail.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is dismissed before the listener is notified, so the callback runs
                // with the dialog already closing.
                dismiss();
                if (mOnAnnouncementListener != null) {
                    mOnAnnouncementListener.onDetail(mData);
                }
            }
        });
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }


    public void setData(AnnouncementDialogDto.DataBean data) {
        this.mData = data;
    }

    public OnAnnouncementListener getOnAnnouncementListener() {
        return mOnAnnouncementListener;
    }

    public void setOnAnnouncementListener(OnAnnouncementListener onAnnouncementListener) {
        mOnAnnouncementListener = onAnnouncementListener;
    }

    private OnAnnouncementListener mOnAnnouncementListener;

    public interface OnAnnouncementListener {
        void onDetail(AnnouncementDialogDto.DataBean data);
    }

}
