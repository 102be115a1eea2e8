/*
 * Shows a full-width account dialog. Depending on login state it shows either the user info block
 * or the login and register panel, along with follow, fan, like and gold counters and a tip about
 * today's likes. Because bindEvent returns true, it receives events and redraws the counters when
 * the user-info update key arrives. Clicks do one of four things: open other screens through
 * ARouter, open the user's home activity, start or download another app, or forward to
 * OnMineListener.
 */
package com.pellebex.designlevel.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogMineBinding;
import com.pellebex.appqmworkshop.ui.activity.DesignUserHomeActivity;

public class MineDialog extends BaseDialog<DialogMineBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mine;
    }

    @Override
    protected Class<DialogMineBinding> getBindingClass() {
        return DialogMineBinding.class;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void initView() {
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
        mWindow.setLayout(UiUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Both lines use the same login check, so exactly one of the two panels is visible after
        // binding.
        mBinding.llInfo.setVisibility(AccountInfoManager.getInstance().checkUserIsLogin() ? View.VISIBLE : View.GONE);
        mBinding.llNotLogin.setVisibility(AccountInfoManager.getInstance().checkUserIsLogin() ? View.GONE : View.VISIBLE);

        showInfo();

    }

    /**
     * Titles are set on every call. Values and the tip are written only when getUserInfo returns
     * non-null, otherwise they keep their previous text. For example, todayDig 3 produces the tip
     * with 3 in it, and 0 or less produces the no-likes tip.
     */
    private void showInfo() {
        mBinding.layoutFollow.tvTitle.setText("关注");
        mBinding.layoutFans.tvTitle.setText("粉丝");
        mBinding.layoutDig.tvTitle.setText("赞");
        mBinding.layoutGold.tvTitle.setText("金币");

        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            mBinding.layoutFollow.tvValue.setText(String.valueOf(userInfo.getFollows()));
            mBinding.layoutFans.tvValue.setText(String.valueOf(userInfo.getFans()));
            mBinding.layoutDig.tvValue.setText(userInfo.getDig());
            mBinding.layoutGold.tvValue.setText(String.valueOf(userInfo.getJinbi()));


            if (userInfo.getTodayDig() > 0) {
                mBinding.tvTips.setText("今天得了" + userInfo.getTodayDig() + "赞");
            } else {
                mBinding.tvTips.setText("今天还没获得赞哦");
            }
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Only this key triggers a redraw, and it reruns showInfo alone. Panel visibility is
        // computed only in bindData.
        if ("USER_INFO_UPDATE_RESULT".equals(event.getKey())) {
            showInfo();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Login and register both dismiss the dialog before calling the listener. Sign-in
                // and recharge leave it open.
                dismiss();
                if (mOnMineListener != null) {
                    mOnMineListener.onLogin();
                }

            }
        });
        mBinding.btnRegister.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                if (mOnMineListener != null) {
                    mOnMineListener.onRegister();
                }
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After dismissing, the registered dismiss listener is called directly with null
                // as its dialog argument, so that listener must not rely on the argument.
                dismiss();
                if (getOnDismissListener() != null) {
                    getOnDismissListener().onDismiss(null);
                }
            }
        });

        mBinding.layoutFollow.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/account/MyFollowActivity").navigation();
            }
        });
        mBinding.layoutFans.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/account/MyFansActivity").navigation();
            }
        });

        mBinding.layoutDig.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mBinding.layoutGold.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mBinding.tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMineListener != null) {
                    mOnMineListener.onSign();
                }
            }
        });

        mBinding.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/auth/SettingActivity").navigation();
            }
        });

        mBinding.tvRecharge.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnMineListener != null) {
                    mOnMineListener.onRecharge();
                }
            }
        });

        mBinding.tvWorkers.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens the home screen for the current account's user id.
                DesignUserHomeActivity.start(mContext, AccountInfoManager.getInstance().getCurrentAccountUId());
            }
        });

        mBinding.tvServer.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens the chat screen with a fixed user id and display name and message type 1.
                ARouter.getInstance().build("/message/ChatActivity")
                        .withString("USER_ID", "1566057")
                        .withString("USER_NAME", "示例客服")
                        .withInt("MESSAGE_TYPE", 1)
                        .navigation();
            }
        });

        mBinding.ivPellebex.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // If the package is installed it is launched. Otherwise an ACTION_VIEW intent
                // opens the download address, normally in a browser.
                if (AppUtils.isInstalled("com.pellebex.pellebex")) {
                    AppUtils.start("com.pellebex.pellebex");
                } else {
                    Uri uri = Uri.parse("http://download.example/app.apk");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        });
    }

    private OnMineListener mOnMineListener;

    /**
     * Returns this so the setter can be chained after construction.
     */
    public MineDialog setOnMineListener(OnMineListener onMineListener) {
        this.mOnMineListener = onMineListener;
        return this;
    }

    public interface OnMineListener {

        void onLogin();

        void onRegister();

        void onSign();

        void onRecharge();
    }
}
