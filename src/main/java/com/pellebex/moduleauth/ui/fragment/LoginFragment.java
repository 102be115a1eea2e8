/*
 * Drives the login screen: account-and-password login, plus WeChat, QQ and Sina social login, each
 * handed to a presenter whose callbacks come back to this fragment. Account login saves the result
 * and then fetches text tags. It goes home if any tags exist or the lookup fails, and goes to tag
 * selection otherwise. Social login gets platform info from SocialManager and passes it to
 * LoginPresenter. The matching success callback saves the result and asks CheckBindPhonePresenter
 * whether a phone is bound, which leads either home or to the phone-binding screen. Most success
 * paths end by finishing the hosting activity.
 */
package com.pellebex.moduleauth.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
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
import com.pellebex.moduleauth.databinding.FragmentLoginBinding;
import com.pellebex.moduleauth.mvp.contract.LoginContract;
import com.pellebex.moduleauth.mvp.presenter.LoginPresenter;
import com.pellebex.moduleauth.ui.activity.LoginActivity;
import com.pellebex.moduleauth.ui.activity.ModifyPasswordActivity;
import com.pellebex.moduleauth.ui.activity.RegisterActivity;

import java.util.List;

public class LoginFragment extends BaseMvpFragment<FragmentLoginBinding> implements TextTagContract.TextTagView, LoginContract.LoginView, CheckBindPhoneContract.CheckBindView, OnLoginListener {
    private TextTagPresenter mTextTagPresenter;
    private LoginPresenter mLoginPresenter;
    private CheckBindPhonePresenter mCheckBindPhonePresenter;
    /**
     * Lets a WeChat login success run the bind-phone check only once per resume.
     */
    private boolean mBinded;
    /**
     * Read from the EXTRA_URL and EXTRA_TITLE arguments and passed on to the phone-binding screen.
     */
    private String mUrl;
    private String mTitle;
    /**
     * Used as the request code for the forgot-password screen, and also as the result code that
     * screen must return for this fragment to close its activity.
     */
    public static final int FORGET_PASS = 10;

    /**
     * Opens LoginActivity rather than this fragment directly; a null context does nothing.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Class<FragmentLoginBinding> getBindingClass() {
        return FragmentLoginBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }
    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.layoutTitleBar.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        // arguments is read without a null check, so the fragment must be created with an
        // arguments bundle.
        mUrl = arguments.getString("EXTRA_URL");
        mTitle = arguments.getString("EXTRA_TITLE");
    }
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mLoginPresenter = new LoginPresenter(this));
        presenters.add(mTextTagPresenter = new TextTagPresenter(this));
        presenters.add(mCheckBindPhonePresenter = new CheckBindPhonePresenter(this));
    }

    protected void initView() {
        super.initView();
        mBinding.layoutTitleBar.tvTitle.setText("登录");
        mBinding.layoutTitleBar.ivLeft.setVisibility(View.GONE);
        mBinding.layoutTitleBar.tvRight.setText(R.string.register);
        mBinding.layoutTitleBar.tvRight.setTextColor(AppUtils.getColor(R.color.theme_pink));
        mBinding.layoutTitleBar.tvRight.setVisibility(View.VISIBLE);
        // Every social button, divider and tip is made visible unconditionally.
        show();
    }

    public void initListener() {
        super.initListener();
        mBinding.layoutTitleBar.tvRight.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                RegisterActivity.start(mContext);
            }
        });
        mBinding.forget.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ModifyPasswordActivity.startActivity(mActivity, FORGET_PASS);
            }
        });
        mBinding.loginBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                userLogin();
            }
        });
        mBinding.guangguang.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Skips login entirely and opens the main screen without a success toast.
                openHome(false);
            }
        });
        mBinding.wechatLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Social results come back to this fragment through onLoginSuccess, onLoginFailure
                // or onLoginCancel.
                SocialManager.getInstance().login(mActivity, Platform.WE_CHAT, LoginFragment.this);
            }
        });
        mBinding.qqLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SocialManager.getInstance().login(mActivity, Platform.QQ, LoginFragment.this);
            }
        });
        mBinding.sinaLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SocialManager.getInstance().login(mActivity, Platform.SINA, LoginFragment.this);
            }
        });
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    private void show(){
        mBinding.qqLogin.setVisibility(View.VISIBLE);
        mBinding.wechatLogin.setVisibility(View.VISIBLE);
        mBinding.sinaLogin.setVisibility(View.VISIBLE);
        mBinding.leftDivider.setVisibility(View.VISIBLE);
        mBinding.rightDivider.setVisibility(View.VISIBLE);
        mBinding.or.setVisibility(View.VISIBLE);
        mBinding.loginTips.setVisibility(View.VISIBLE);
    }

    private void userLogin(){
        String username = mBinding.userName.getText().toString();
        String password = mBinding.userPassword.getText().toString();
        // The fields are passed exactly as typed, with no local check for empty input; the outcome
        // arrives in loginSuccess or loginError.
        mLoginPresenter.login(username,password);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A FORGET_PASS result from the forgot-password screen closes the whole login activity.
        // Every other result goes to SocialManager so that a social login started here can finish;
        // any exception it throws is only printed.
        if (requestCode == FORGET_PASS && resultCode == FORGET_PASS){
            getActivity().finish();
        } else {
            try {
                SocialManager.getInstance().handleLogin(new Handle().setRequestCode(requestCode).setResultCode(resultCode).setIntent(data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getTextTagSuccess(List<TextLabelDto.LabelBean> labelBeans, String page, String totalPage) {
        // Any returned tag leads home with a success toast. A null or empty list routes to
        // SelectTagActivity and closes this activity instead.
        if (labelBeans != null && labelBeans.size() > 0){
            openHome(true);
        } else {
            ARouter.getInstance().build("/label/SelectTagActivity").navigation();
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag lets a new WeChat login run the bind-phone check again after the user
        // returns to this screen.
        mBinded = false;
    }

    private void openHome(boolean isShowToast){
        if (isShowToast){
            showSuccessToast(R.string.login_success);
        }
        // Opens the main screen, refreshes the user info, posts a sticky update event and then
        // finishes the login activity.
        ARouter.getInstance().build("/workshop/MainActivity").navigation();
        AccountInfoManager.getInstance().updateUserInfo(false);
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
        getActivity().finish();
    }

    @Override
    public void getTextTagError(String error) {
        // A failed tag lookup still counts as a login success and goes home.
        openHome(true);
    }

    @Override
    public void loginSuccess(LoginResult result, String username, String password) {
        CacheHelper.setLoginType("LOGIN_ACCOUNT");
        AccountInfoManager.getInstance().saveLoginResult(result);
        // Page 1 of the text tags decides the next screen through getTextTagSuccess or
        // getTextTagError.
        mTextTagPresenter.getTextTag(1);
    }

    @Override
    public void loginError(String error) {
        showErrorToast(error);
    }

    @Override
    public void qqLoginSuccess(LoginResult result) {
        CacheHelper.setLoginType("LOGIN_QQ");
        AccountInfoManager.getInstance().saveLoginResult(result);
        // Unlike Sina and WeChat, QQ refreshes the user info and posts the update event here,
        // before the phone check.
        AccountInfoManager.getInstance().updateUserInfo(false);
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
        mCheckBindPhonePresenter.checkIsBindPhone();
    }

    @Override
    public void qqLoginError(String error) {
        showErrorToast(error);
    }

    @Override
    public void sinaLoginSuccess(LoginResult result) {
        CacheHelper.setLoginType("LOGIN_SINA");
        AccountInfoManager.getInstance().saveLoginResult(result);
        mCheckBindPhonePresenter.checkIsBindPhone();
    }

    @Override
    public void sinaLoginError(String error) {
        showErrorToast(error);
    }

    @Override
    public void wechatLoginSuccess(LoginResult result) {
        AccountInfoManager.getInstance().saveLoginResult(result);
        CacheHelper.setLoginType("LOGIN_WECHAT");
        // Only the first WeChat success since the last resume runs the phone check; repeats are
        // ignored until onResume resets the flag.
        if (!mBinded){
            mBinded = true;
            mCheckBindPhonePresenter.checkIsBindPhone();
        }
    }

    @Override
    public void checkIsBindPhoneSuccess(ThirdBindPhoneDto result) {
        // A null result does nothing and leaves the user on this screen. A non-empty auth mobile
        // goes home. Otherwise the user sees a toast and is sent to ThridBindPhoneActivity with
        // mUrl and mTitle, either of which is null if the matching argument was missing.
        if (result != null){
            if (!TextUtils.isEmpty(result.getAuthmobile())){
                openHome(true);
            } else {
                showErrorToast("您还没有绑定手机，请先绑定手机");
                ARouter.getInstance().build("/auth/ThridBindPhoneActivity")
                        .withString("url",mUrl)
                        .withString("title",mTitle)
                        .navigation();
                getActivity().finish();
            }
        }
    }

    @Override
    public void checkIsBindPhoneError(String error) {
        // Concatenating with an empty string turns a null error into the text "null" instead of
        // passing null to the toast.
        showErrorToast("" + error);
    }

    @Override
    public void bindAccountSuccess(ThirdBindPhoneDto result) {
        showErrorToast("" + result.toString());
    }

    @Override
    public void bindAccountError(int code, String error) {
        showErrorToast("" + error);
    }

    @Override
    public void onLoginSuccess(Platform platform, ISocialInfo data) {
        // The info object is cast to the platform's SocialLoginBuilder type and given to the
        // matching LoginPresenter method; any other platform is ignored.
        if (platform == Platform.WE_CHAT){
            mLoginPresenter.getWeChatInfo((SocialLoginBuilder.WeChatInfo) data);
        } else if (platform == Platform.QQ){
            mLoginPresenter.getQQInfo((SocialLoginBuilder.QQInfo) data);
        } else if (platform == Platform.SINA){
            mLoginPresenter.getSinaInfo((SocialLoginBuilder.SinaInfo) data);
        }
    }

    @Override
    public void onLoginFailure(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void onLoginCancel() {
        showErrorToast("取消授权");
    }
}
