/*
 * Presents a share sheet whose data (title, content, URL, icon URL and an aid value) is set
 * through chained setters before display. Clicks take one of three routes. The friend and fans
 * entries dismiss and open a routed screen carrying title, URL and aid as extras. The circle entry
 * dismisses and defers to a CallBack. Each external-platform entry dismisses and hands a
 * SocialShareBuilder to SocialManager. The isShow flag is read in initView to show or collapse the
 * button row, so it must be set before the view is initialised.
 */
package com.pellebex.qmlikecommon.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.qmlikecommon.R;
import com.cybetix.qmlikecommon.databinding.DialogShareToFirendBinding;
import com.cybetix.social.Platform;
import com.cybetix.social.SocialManager;
import com.cybetix.social.share.SocialShareBuilder;

public class ShareToFriendDialog extends BaseDialog<DialogShareToFirendBinding> {
    private String mShareTitle;
    private String mShareContent;
    private String mShareUrl;
    private String mShareIconUrl;
    private String mAid;


    public ShareToFriendDialog setAid(String aid) {
        mAid = aid;
        return this;
    }

    public ShareToFriendDialog setShareTitle(String shareTitle) {
        mShareTitle = shareTitle;
        return this;
    }

    public ShareToFriendDialog setShareContent(String shareContent) {
        mShareContent = shareContent;
        return this;
    }

    public ShareToFriendDialog setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
        return this;
    }

    public ShareToFriendDialog setShareIconUrl(String shareIconUrl) {
        mShareIconUrl = shareIconUrl;
        return this;
    }


    /**
     * Only read when initView runs; changing it afterwards leaves the button row as it is unless
     * setButtonLayoutVisibility is called directly.
     */
    public ShareToFriendDialog setShow(boolean show) {
        isShow = show;
        return this;
    }

    private boolean isShow;

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
    }

    public ShareToFriendDialog setVip(boolean vip) {
        mVip = vip;
        return this;
    }

    /**
     * Writes straight into the bound view, so mBinding must already exist, unlike the share
     * setters which only store fields.
     */
    public ShareToFriendDialog setTitle(CharSequence title) {
        mBinding.title.setText(title);
        return this;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Takes a View visibility constant; for GONE the row also gets a top margin of -2 dp converted
     * to pixels, and for VISIBLE or INVISIBLE the margin is reset to 0.
     */
    public void setButtonLayoutVisibility(int visibility) {
        mBinding.buttonLayout.setVisibility(visibility);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.buttonLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = visibility == View.GONE ? UiUtils.dip2px(-2f) : 0;
        }
    }

    private boolean mVip;

    /**
     * Dismisses first, then shares whatever values the setters stored; a field that was never set
     * is passed on as null.
     */
    private void share(Platform platform) {
        dismiss();
        SocialManager.getInstance().share(SocialShareBuilder
                .create(platform)
                .setTitle(mShareTitle)
                .setContent(mShareContent)
                .setUrl(mShareUrl)
                .setIconUrl(mShareIconUrl));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_to_firend;
    }

    @Override
    protected Class<DialogShareToFirendBinding> getBindingClass() {
        return DialogShareToFirendBinding.class;
    }

    @Override
    protected void initView() {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = (int) (UiUtils.getScreenWidth() * 0.97f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        // For example, setShow(false) makes the row GONE with the -2 dp top margin.
        setButtonLayoutVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.friend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                // Route paths and extra keys are plain strings that the target screen must read
                // under the same names; mAid is null if setAid was never called.
                ARouter.getInstance().build("/account/MyFollowActivity")
                        .withString("EXTRA_TITLE", mShareTitle)
                        .withString("EXTRA_URL", mShareUrl)
                        .withString("EXTRA_AID", mAid)
                        .navigation();
            }
        });
        mBinding.tvGroup.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                ARouter.getInstance().build("/account/MyFansActivity")
                        .withString("EXTRA_TITLE", mShareTitle)
                        .withString("EXTRA_URL", mShareUrl)
                        .withString("EXTRA_AID", mAid)
                        .navigation();
            }
        });

        // No share happens here; the dialog only closes and, if a CallBack is set, lets it handle
        // the circle share.
        mBinding.tvCircle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                if (callBack != null) {
                    callBack.shareToFriendCircle();
                }
            }
        });

        // Each platform entry differs only in the Platform constant passed to share.
        mBinding.wechat.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                share(Platform.WE_CHAT);
            }
        });

        mBinding.friendCycle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                share(Platform.FRIENDSHIP);
            }
        });

        mBinding.weibo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                share(Platform.SINA);
            }
        });

        mBinding.qq.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                share(Platform.QQ);
            }
        });


        mBinding.qqZnoe.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                share(Platform.QQ_ZONE);
            }
        });

    }

    /**
     * Optional; when it is null the circle entry just closes the dialog.
     */
    private CallBack callBack;


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void shareToFriendCircle();
    }


}
