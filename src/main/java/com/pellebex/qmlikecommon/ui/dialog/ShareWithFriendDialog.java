/*
 * Presents a share sheet configured entirely through its nested Builder: build() creates the
 * dialog and attaches the builder, and every click later reads the listener and share data back
 * through getBuilder(). The window is set to 80% of the screen width with wrapped height. Platform
 * entries dismiss, pass the builder's title, content and icon URL with the fixed
 * HttpConfig.SHARE_BASE_URL to SocialManager, then notify OnShareListener. The friend and circle
 * entries only dismiss and notify. Click handlers are attached in initView.
 */
package com.pellebex.qmlikecommon.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.qmlikecommon.R;
import com.cybetix.qmlikecommon.databinding.DialogShareWithFriendBinding;
import com.cybetix.social.Platform;
import com.cybetix.social.SocialManager;
import com.cybetix.social.share.SocialShareBuilder;
import com.pellebex.common.constant.HttpConfig;

public class ShareWithFriendDialog extends BaseDialog<DialogShareWithFriendBinding> {
    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
    }

    @Override
    protected void initView() {
        // On a 1080 px screen this gives (int) 864.0 = 864 px width.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);

        mBinding.friend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                // The cast assumes the dialog was created by Builder.build(); the listener call is
                // skipped when no OnShareListener was set.
                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToFriend();
                }
            }
        });

        // Each platform entry follows the same order: dismiss, share with its Platform constant,
        // then call the matching OnShareListener hook; for example, the WeChat entry pairs
        // Platform.WE_CHAT with shareToWeChat.
        mBinding.wechat.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                // Sharing starts before the listener is told, so the callback runs after the share
                // request has been handed to SocialManager.
                share(Platform.WE_CHAT);
                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToWeChat();
                }
            }
        });

        mBinding.friendCycle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                share(Platform.FRIENDSHIP);
                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToWeChatFriendCircle();
                }
            }
        });

        mBinding.weibo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                share(Platform.SINA);
                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToSina();
                }
            }
        });

        mBinding.qq.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                share(Platform.QQ);
                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToQQ();
                }
            }
        });


        mBinding.qqZnoe.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                share(Platform.QQ_ZONE);
                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToQQZone();
                }
            }
        });

        // Like the friend entry, this only closes the dialog and notifies; any actual sharing is
        // up to the listener.
        mBinding.tvCircle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToFriendCircle();
                }
            }
        });
    }

    /**
     * Writes into the bound view directly, so mBinding must already be set when this is called.
     */
    public void setTitle(CharSequence title) {
        mBinding.title.setText(title);
    }

    /**
     * Every hook has an empty default, so a subclass overrides only the entries it cares about and
     * the rest stay no-ops.
     */
    public static abstract class OnShareListener {

        public void shareToFriend() {
        }

        public void shareToWeChat() {
        }

        public void shareToSina() {
        }

        public void shareToWeChatFriendCircle() {
        }

        public void shareToQQ() {
        }

        public void shareToQQZone() {
        }

        public void shareToFriendCircle() {
        }
    }

    /**
     * Holds the listener and share data the dialog reads at click time through getBuilder(); each
     * setter returns this for chaining.
     */
    public  static class Builder extends BaseDialog.Builder<Builder> {
        private OnShareListener mOnShareListener;
        private String mShareTitle;
        private String mShareContent;
        private String mShareUrl;
        private String mShareIconUrl;
        private String mAid;

        private boolean isShow;


        public OnShareListener getOnShareListener() {
            return mOnShareListener;
        }

        public Builder setOnShareListener(OnShareListener onShareListener) {
            mOnShareListener = onShareListener;
            return this;
        }


        public String getShareTitle() {
            return mShareTitle;
        }

        public Builder setShareTitle(String shareTitle) {
            mShareTitle = shareTitle;
            return this;
        }

        public String getShareContent() {
            return mShareContent;
        }

        public Builder setShareContent(String shareContent) {
            mShareContent = shareContent;
            return this;
        }

        public String getShareUrl() {
            return mShareUrl;
        }

        public Builder setShareUrl(String shareUrl) {
            mShareUrl = shareUrl;
            return this;
        }

        public String getShareIconUrl() {
            return mShareIconUrl;
        }

        public Builder setShareIconUrl(String shareIconUrl) {
            mShareIconUrl = shareIconUrl;
            return this;
        }


        public boolean isShow() {
            return isShow;
        }

        public Builder setShow(boolean show) {
            isShow = show;
            return this;
        }

        public String getAid() {
            return mAid;
        }

        public Builder setAid(String aid) {
            mAid = aid;
            return this;
        }

        @Override
        public <D extends BaseDialog> D build() {
            ShareWithFriendDialog dialog = new ShareWithFriendDialog();
            dialog.setBuilder(this);
            return (D) dialog;
        }
    }

    private void share(Platform platform) {
        // Guards against a missing builder, in which case nothing is shared; title, content and
        // icon come from the builder while the URL is always the constant.
        dismiss();
        Builder builder = (Builder) getBuilder();
        if (builder != null) {
            SocialManager.getInstance().share(SocialShareBuilder
                    .create(platform)
                    .setTitle(builder.mShareTitle)
                    .setContent(builder.mShareContent)
                    .setUrl(HttpConfig.SHARE_BASE_URL)
                    .setIconUrl(builder.mShareIconUrl));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_with_friend;
    }

    @Override
    protected Class<DialogShareWithFriendBinding> getBindingClass() {
        return DialogShareWithFriendBinding.class;
    }

    /**
     * Returns false to switch off the base class's immersion-bar handling for this dialog.
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }
}
