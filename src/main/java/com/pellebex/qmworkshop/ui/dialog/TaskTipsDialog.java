/*
 * Shows a full-width dialog with a transparent background and one image loaded from a URL, plus a
 * close button. The URL must be set before initView runs, because the image load happens there.
 */
package com.pellebex.qmworkshop.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.DialogTaskTipsBinding;

public class TaskTipsDialog extends BaseDialog<DialogTaskTipsBinding> {


    private String url;

    public void setUrl(String url){
        this.url = url;
    }

    @Override
    protected Class<DialogTaskTipsBinding> getBindingClass() {
        return DialogTaskTipsBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_tips;
    }

    @Override
    protected void initView() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the method returns here, so the layout, the image load and the
        // transparent background are all skipped.
        if (wm == null) return;
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Sets the width to the full screen width and the height to the content height.
        mWindow.setLayout(UiUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        ImageLoader.loadImage(mContext, url, mBinding.ivImage);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Besides dismissing, this calls the registered dismiss listener directly and passes null
        // in place of the dialog.
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if(getOnDismissListener() != null){
                    getOnDismissListener().onDismiss(null);
                }
            }
        });
    }
}
