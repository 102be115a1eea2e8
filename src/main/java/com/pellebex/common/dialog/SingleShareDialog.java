/*
 * Share sheet with the same five platform buttons and width rule as ShareDialog, but with no
 * sharing of its own. Each tap only dismisses and forwards the Platform to the registered
 * OnShareDialogListener. Without a listener every button does nothing and the dialog stays open.
 */
package com.pellebex.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.social.Platform;
import com.pellebex.common.R;
import com.pellebex.common.databinding.DialogSingleShareBinding;

public class SingleShareDialog extends BaseDialog<DialogSingleShareBinding> {
    /**
     * The only target of button taps; when null, every platform button does nothing.
     */
    private OnShareDialogListener mOnShareListener;

    /**
     * Sets the bound title view directly, so mBinding must already be created when this is called.
     */
    public void setTitle(CharSequence title){
        mBinding.title.setText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_single_share;
    }

    @Override
    protected Class<DialogSingleShareBinding> getBindingClass() {
        return DialogSingleShareBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.wechat.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Dismiss runs before onShare, so the listener starts its work after the dialog
                // has been asked to close. The FRIENDSHIP, SINA, QQ and QQ_ZONE buttons below
                // repeat this pattern.
                if (mOnShareListener != null) {
                    dismiss();
                    mOnShareListener.onShare(Platform.WE_CHAT);
                }
            }
        });
        mBinding.friendCycle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnShareListener != null) {
                    dismiss();
                    mOnShareListener.onShare(Platform.FRIENDSHIP);
                }
            }
        });
        mBinding.weibo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnShareListener != null) {
                    dismiss();
                    mOnShareListener.onShare(Platform.SINA);
                }
            }
        });
        mBinding.qq.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnShareListener != null) {
                    dismiss();
                    mOnShareListener.onShare(Platform.QQ);
                }
            }
        });
        mBinding.qqZnoe.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnShareListener != null) {
                    dismiss();
                    mOnShareListener.onShare(Platform.QQ_ZONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Width is 97% of the screen width, cast to int: for example 720 × 0.97 = 698.4 gives 698
        // px. Height follows the content.
        attributes.width = (int) (UiUtils.getScreenWidth() * 0.97f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(attributes);
    }

    /**
     * 分享按钮监听
     */
    public interface OnShareDialogListener{
        /**
         * 在此处执行分享操作
         * @param platform 平台
         */
        void onShare(Platform platform);
    }

    /**
     * 设置分享按钮监听
     * @param mOnShareListener 监听
     */
    public void setOnShareListener(OnShareDialogListener mOnShareListener) {
        // Can be set or replaced at any time, because the click handlers read the field when
        // tapped rather than when they are attached.
        this.mOnShareListener = mOnShareListener;
    }
}
