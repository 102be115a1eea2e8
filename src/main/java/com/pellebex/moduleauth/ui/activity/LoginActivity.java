/*
 * Login screen. It handles account login through LoginPresenter and third-party login through
 * SocialManager callbacks, and leads to the home screen, tag selection or phone binding. After
 * account login, TextTagPresenter checks whether the user has labels: with labels the user goes
 * home, otherwise to tag selection. A third-party login instead passes the SDK's user info to
 * LoginPresenter, saves the result and asks CheckBindPhonePresenter whether a phone is bound.
 * Every path that leaves the screen ends in finish(). Registration and the forgot-password flow
 * open other activities.
 */
package com.pellebex.moduleauth.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.social.Platform;
import com.cybetix.social.SocialManager;
import com.cybetix.social.auth.Handle;
import com.cybetix.social.auth.ISocialInfo;
import com.cybetix.social.auth.OnLoginListener;
import com.cybetix.social.auth.SocialLoginBuilder;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.common.model.bean.TextLabelDto;
import com.pellebex.common.model.bean.ThirdBindPhoneDto;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.mvp.contract.CheckBindPhoneContract;
import com.pellebex.common.mvp.contract.TextTagContract;
import com.pellebex.common.mvp.presenter.CheckBindPhonePresenter;
import com.pellebex.common.mvp.presenter.TextTagPresenter;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityLoginBinding;
import com.pellebex.moduleauth.mvp.contract.LoginContract;
import com.pellebex.moduleauth.mvp.presenter.LoginPresenter;

import java.util.List;

@Route(path = "/auth/LoginActivity")
public class LoginActivity extends BaseMvpActivity<ActivityLoginBinding> implements TextTagContract.TextTagView, LoginContract.LoginView, CheckBindPhoneContract.CheckBindView, OnLoginListener {

    /**
     * Used as the request code for the forgot-password screen. A result with this same code closes
     * the login screen.
     */
    public static final int FORGET_PASS = 10;

    private LoginPresenter mLoginPresenter;
    private TextTagPresenter mTextTagPresenter;
    private CheckBindPhonePresenter mCheckBindPhonePresenter;
    /**
     * Read from the extras "EXTRA_URL" and "EXTRA_TITLE" in init. They are only passed on to the
     * third-party phone-binding route.
     */
    private String mUrl;
    private String mTitle;
    /**
     * Keeps checkIsBindPhone to one call per WeChat login success until onResume clears it.
     */
    private boolean mBinded;

    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    @Override
    protected Class<ActivityLoginBinding> getBindingClass() {
        return ActivityLoginBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.forget.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ModifyPasswordActivity.startActivity(LoginActivity.this, FORGET_PASS);
            }
        });
        mBinding.loginBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                userLogin();
            }
        });
        // Skips login: opens home without the success toast.
        mBinding.guangguang.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                openHome(false);
            }
        });


        // Each social button passes this activity as OnLoginListener, so SocialManager answers in
        // onLoginSuccess, onLoginFailure or onLoginCancel.
        mBinding.wechatLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SocialManager.getInstance().login(mActivity, Platform.WE_CHAT, LoginActivity.this);
            }
        });


        mBinding.qqLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SocialManager.getInstance().login(mActivity, Platform.QQ, LoginActivity.this);
            }
        });

        mBinding.sinaLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SocialManager.getInstance().login(mActivity, Platform.SINA, LoginActivity.this);
            }
        });

    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }


    @Override
    protected void initView() {
        super.initView();
        setTitleText("登录");
        setLeftImage(R.drawable.login_icn_ht);
        setRightText(R.string.register);
        setRightTextColor(AppUtils.getColor(R.color.theme_pink));
        // Hides the three third-party buttons, the dividers, the "or" text and the tips on every
        // start. Their listeners are still registered.
        show();
    }

    private void show() {
        mBinding.qqLogin.setVisibility(View.GONE);
        mBinding.wechatLogin.setVisibility(View.GONE);
        mBinding.sinaLogin.setVisibility(View.GONE);
        mBinding.leftDivider.setVisibility(View.GONE);
        mBinding.rightDivider.setVisibility(View.GONE);
        mBinding.or.setVisibility(View.GONE);
        mBinding.loginTips.setVisibility(View.GONE);
    }

    /**
     * Sends the raw text without trimming or local checks. Any validation happens in the
     * presenter, which answers through loginSuccess or loginError.
     */
    private void userLogin() {
        String userName = mBinding.userName.getText().toString();
        String userPassword = mBinding.userPassword.getText().toString();
        mLoginPresenter.login(userName, userPassword);
    }

    /**
     * The forgot-password return is handled first and returns early. Every other result goes to
     * SocialManager so a pending third-party login can finish. Exceptions from that handler are
     * printed and swallowed, so a bad result cannot crash the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FORGET_PASS && resultCode == FORGET_PASS) {
            finish();
            return;
        }
        try {
            SocialManager.getInstance().handleLogin(new Handle()
                    .setRequestCode(requestCode)
                    .setResultCode(resultCode)
                    .setIntent(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mUrl = getIntent().getStringExtra("EXTRA_URL");
        mTitle = getIntent().getStringExtra("EXTRA_TITLE");
    }

    /**
     * Presenters are kept in fields because the callbacks below chain from one to the next.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mLoginPresenter = new LoginPresenter(this);
        presenters.add(mLoginPresenter);
        presenters.add(mTextTagPresenter = new TextTagPresenter(this));
        presenters.add(mCheckBindPhonePresenter = new CheckBindPhonePresenter(this));
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        RegisterActivity.start(this);
    }

    /**
     * Only an empty or null label list sends the user to tag selection. Page and totalPage are
     * ignored.
     */
    @Override
    public void getTextTagSuccess(List<TextLabelDto.LabelBean> labelBeans, String page, String totalPage) {
        if (labelBeans != null && labelBeans.size() > 0) {
            openHome(true);
        } else {
            ARouter.getInstance().build("/label/SelectTagActivity").navigation();
            finish();
        }
    }

    /**
     * Clears the WeChat guard each time the screen returns to the foreground, so a later WeChat
     * login can check the phone binding again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBinded = false;
    }

    /**
     * Marks the app as no longer first-run, opens the main screen, refreshes user info, posts a
     * sticky USER_INFO_UPDATE_RESULT event for screens that subscribe later, and then closes.
     */
    private void openHome(boolean toast) {
        CacheHelper.setFirstInApp(false);
        if (toast) {
            showSuccessToast(R.string.login_success);
        }
        ARouter.getInstance().build("/workshop/MainActivity").navigation();
        AccountInfoManager.getInstance().updateUserInfo(false);
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
        finish();
    }

    /**
     * A failed tag lookup still counts as a successful login and goes home.
     */
    @Override
    public void getTextTagError(String errorMsg) {
        openHome(true);
    }

    /**
     * The result is saved before the tag request, so that request runs with the new login.
     */
    @Override
    public void loginSuccess(LoginResult loginResult, String username, String password) {
        CacheHelper.setLoginType("LOGIN_ACCOUNT");
        AccountInfoManager.getInstance().saveLoginResult(loginResult);
        mTextTagPresenter.getTextTag(1);
    }

    @Override
    public void loginError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    /**
     * Unlike the Sina and WeChat paths, this one also refreshes user info and posts the update
     * event before the bind check answers.
     */
    @Override
    public void qqLoginSuccess(LoginResult loginResult) {
        CacheHelper.setLoginType("LOGIN_QQ");
        AccountInfoManager.getInstance().saveLoginResult(loginResult);
        mCheckBindPhonePresenter.checkIsBindPhone();
        AccountInfoManager.getInstance().updateUserInfo(false);
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
    }

    @Override
    public void qqLoginError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void sinaLoginSuccess(LoginResult loginResult) {
        CacheHelper.setLoginType("LOGIN_SINA");
        AccountInfoManager.getInstance().saveLoginResult(loginResult);
        mCheckBindPhonePresenter.checkIsBindPhone();
    }

    @Override
    public void sinaLoginError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    /**
     * The guard means a repeated success delivery triggers only one bind check.
     */
    @Override
    public void wechatLoginSuccess(LoginResult loginResult) {
        AccountInfoManager.getInstance().saveLoginResult(loginResult);
        CacheHelper.setLoginType("LOGIN_WECHAT");
        if (!mBinded) {
            mBinded = true;
            mCheckBindPhonePresenter.checkIsBindPhone();
        }
    }

    /**
     * A null result does nothing. A non-empty authmobile counts as bound and goes home. Otherwise
     * the user is told to bind a phone and sent to the binding route with mUrl and mTitle.
     */
    @Override
    public void checkIsBindPhoneSuccess(ThirdBindPhoneDto thirdBindPhoneDto) {
        if (thirdBindPhoneDto != null) {
            if (!TextUtils.isEmpty(thirdBindPhoneDto.getAuthmobile())) {
                openHome(true);
            } else {
                showErrorToast("您还没有绑定手机，请先绑定手机");
                ARouter.getInstance().build("/auth/ThridBindPhoneActivity")
                        .withString("url", mUrl)
                        .withString("title", mTitle)
                        .navigation();
                finish();
            }
        }
    }

    /**
     * Adding "" turns a null message into the text "null", so the toast call never gets null.
     */
    @Override
    public void checkIsBindPhoneError(String errorMsg) {
        showErrorToast(errorMsg + "");
    }

    @Override
    public void bindAccountSuccess(ThirdBindPhoneDto thirdBindPhoneDto) {
        showErrorToast(thirdBindPhoneDto.toString() + "");
    }

    @Override
    public void bindAccountError(int code, String errorMsg) {
        showErrorToast(errorMsg + "");
    }

    /**
     * Casts the SDK info to the platform's own type and hands it to the matching presenter method.
     * Any other platform is ignored.
     */
    @Override
    public void onLoginSuccess(Platform platform, ISocialInfo iSocialInfo) {
        if (platform == Platform.WE_CHAT) {
            mLoginPresenter.getWeChatInfo((SocialLoginBuilder.WeChatInfo) iSocialInfo);
        } else if (platform == Platform.QQ) {
            mLoginPresenter.getQQInfo(((SocialLoginBuilder.QQInfo) iSocialInfo));
        } else if (platform == Platform.SINA) {
            mLoginPresenter.getSinaInfo(((SocialLoginBuilder.SinaInfo) iSocialInfo));
        }
    }

    @Override
    public void onLoginFailure(String msg) {
        showErrorToast(msg);
    }

    /**
     * Cancelling only shows a toast. The screen stays open for another attempt.
     */
    @Override
    public void onLoginCancel() {
        showErrorToast("取消授权");
    }
}
