/*
 * Share sheet with five buttons mapped to the Platform values WE_CHAT, FRIENDSHIP, SINA, QQ and
 * QQ_ZONE. When an OnShareDialogListener is registered, a tap dismisses the dialog and hands the
 * platform to that listener, which then does the sharing. Otherwise the dialog shares on its own
 * through SocialShareManager, using the title, content, url and icon url set by the chained
 * setters. Those four fields are therefore read only on this fallback path.
 */
package com.pellebex.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.social.Platform;
import com.cybetix.social.share.OnShareListener;
import com.cybetix.social.share.SocialShareBuilder;
import com.cybetix.social.share.SocialShareManager;
import com.pellebex.common.R;
import com.pellebex.common.databinding.DialogShareBinding;

public class ShareDialog extends BaseDialog<DialogShareBinding> {
    /**
     * The icon, title, content and url fields are consumed only by share(), when no external
     * listener is set; any that were never set are passed on as null.
     */
    private String mShareIconUrl;
    private String mShareTitle;
    private String mShareContent;
    private String mShareUrl;
    private OnShareDialogListener mOnShareListener;

    public ShareDialog setShareTitle(String mShareTitle) {
        this.mShareTitle = mShareTitle;
        return this;
    }

    public ShareDialog setShareContent(String mShareContent) {
        this.mShareContent = mShareContent;
        return this;
    }

    public ShareDialog setShareUrl(String mShareUrl) {
        this.mShareUrl = mShareUrl;
        return this;
    }

    public ShareDialog setShareIconUrl(String mShareIconUrl) {
        this.mShareIconUrl = mShareIconUrl;
        return this;
    }

    /**
     * Writes straight into the bound title view, so it can only be called once mBinding exists,
     * unlike the field setters, which just store values.
     */
    public void setTitle(CharSequence title){
        mBinding.title.setText(title);
    }

    /**
     * Dismisses first, then builds the share request from the stored fields with mActivity as the
     * host activity. The success and error callbacks are empty, so the result of the share is not
     * reported to the caller.
     */
    private void share(Platform platform) {
        dismiss();
        SocialShareManager.getInstance().share(SocialShareBuilder.create(platform)
                .setActivity(mActivity)
                .setTitle(mShareTitle)
                .setContent(mShareContent)
                .setUrl(mShareUrl)
                .setIconUrl(mShareIconUrl), new OnShareListener() {
            @Override
            public void onShareSuccess() {

            }

            @Override
            public void onShareError(String error) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected Class<DialogShareBinding> getBindingClass() {
        return DialogShareBinding.class;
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
                // A registered listener takes over sharing entirely and the built-in share() path
                // is skipped. The other four buttons repeat this branch, each with its own
                // Platform.
                if (mOnShareListener != null) {
                    dismiss();
                    mOnShareListener.onShare(Platform.WE_CHAT);
                } else {
                    share(Platform.WE_CHAT);
                }
            }
        });
        mBinding.friendCycle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnShareListener != null) {
                    dismiss();
                    mOnShareListener.onShare(Platform.FRIENDSHIP);
                } else {
                    share(Platform.FRIENDSHIP);
                }
            }
        });
        mBinding.weibo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnShareListener != null) {
                    dismiss();
                    mOnShareListener.onShare(Platform.SINA);
                } else {
                    share(Platform.SINA);
                }
            }
        });
        mBinding.qq.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnShareListener != null) {
                    dismiss();
                    mOnShareListener.onShare(Platform.QQ);
                } else {
                    share(Platform.QQ);
                }
            }
        });
        mBinding.qqZnoe.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnShareListener != null) {
                    dismiss();
                    mOnShareListener.onShare(Platform.QQ_ZONE);
                } else {
                    share(Platform.QQ_ZONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Width is 97% of the screen, truncated by the int cast: on a 1080 px wide screen, 1080 ×
        // 0.97 = 1047.6 becomes 1047.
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
        // Passing null restores the built-in share() behaviour for every button.
        this.mOnShareListener = mOnShareListener;
    }
}
