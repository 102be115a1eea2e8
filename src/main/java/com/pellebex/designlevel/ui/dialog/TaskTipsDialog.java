/*
 * Shows an image, loaded from the URL given to setUrl, in a full-width dialog with a transparent
 * background and a close button. The URL is read in initView, so setUrl must be called before the
 * views are built.
 */
package com.pellebex.designlevel.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogTaskTipsBinding;

public class TaskTipsDialog extends BaseDialog<DialogTaskTipsBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_tips;
    }

    @Override
    protected Class<DialogTaskTipsBinding> getBindingClass() {
        return DialogTaskTipsBinding.class;
    }

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void initView() {

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = UiUtils.getScreenWidth();
        // The window is as wide as the screen, and its height wraps the image.
        mWindow.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageLoader.loadImage(mContext, url, mBinding.ivImage);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // After dismissing, the dismiss listener is also called directly with a null
                // dialog, so that listener must not rely on its argument.
                dismiss();
                if (getOnDismissListener() != null) {
                    getOnDismissListener().onDismiss(null);
                }
            }
        });
    }
}
