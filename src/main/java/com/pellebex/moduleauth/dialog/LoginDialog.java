/*
 * Collects an account login or a social login in a dialog. Each action either goes to an outside
 * OnLoginListener or runs through LoginPresenter and SocialManager. Social sign-in takes two
 * steps: the SDK callback onLoginSuccess hands the platform info to the presenter, and the
 * presenter's success callbacks store the login type and save the result in AccountInfoManager.
 * None of those callbacks closes the dialog; it closes when the LOGIN_SUCCESS event reaches
 * onEventComing.
 */
package com.pellebex.moduleauth.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.social.Platform;
import com.cybetix.social.SocialManager;
import com.cybetix.social.auth.ISocialInfo;
import com.cybetix.social.auth.SocialLoginBuilder;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.DialogLoginBinding;
import com.pellebex.moduleauth.mvp.contract.LoginContract;
import com.pellebex.moduleauth.mvp.presenter.LoginPresenter;
import com.pellebex.moduleauth.ui.activity.ModifyPasswordActivity;
import com.pellebex.moduleauth.ui.activity.RegisterActivity;
import com.pellebex.moduleauth.ui.fragment.LoginFragment;

import java.util.List;

/**
 * Account, QQ, WeChat and Sina login in a dialog. With an OnLoginListener set the caller logs in;
 * without one the dialog logs in itself. It closes when LOGIN_SUCCESS arrives.
 */
public class LoginDialog extends BaseMvpDialog<DialogLoginBinding> implements LoginContract.LoginView,
        com.cybetix.social.auth.OnLoginListener {

    private LoginPresenter mLoginPresenter;
    /**
     * Null unless setOnLoginListener was called. The login, forget, visitor and social buttons
     * check it to choose between the caller's handling and the dialog's own; the register button
     * ignores it.
     */
    private OnLoginListener mOnLoginListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login;
    }

    @Override
    protected Class<DialogLoginBinding> getBindingClass() {
        return DialogLoginBinding.class;
    }

    @Override
    protected void createPresenter(List<BasePresenter> basePresenters) {
        basePresenters.add(mLoginPresenter = new LoginPresenter(this));
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void initView() {
        // Stretches the window to the full screen width while its height follows the content.
        mWindow.setLayout(UiUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.loginBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                String account = mBinding.userName.getText().toString();
                String pwd = mBinding.userPassword.getText().toString();
                if (mOnLoginListener != null) {
                    mOnLoginListener.onLogin(account, pwd);
                } else {
                    mLoginPresenter.login(account, pwd);
                }
            }
        });
        mBinding.forget.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnLoginListener != null) {
                    mOnLoginListener.onForgetPassword();
                } else {
                    ModifyPasswordActivity.startActivity(mActivity, LoginFragment.FORGET_PASS);
                }
            }
        });
        mBinding.btnRegister.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Closes the dialog first, then opens registration, so the dialog does not stay on
                // screen behind it.
                dismiss();
                RegisterActivity.start(mContext);
            }
        });
        mBinding.guangguang.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                // Without a listener, the visitor button only closes the dialog.
                if (mOnLoginListener != null) {
                    mOnLoginListener.onVisitor();
                }
            }
        });
        mBinding.wechatLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                login(Platform.WE_CHAT);
            }
        });
        mBinding.qqLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                login(Platform.QQ);
            }
        });
        mBinding.sinaLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                login(Platform.SINA);
            }
        });
    }

    /**
     * With a listener, the caller starts the social login and this dialog's social callbacks are
     * not used. Otherwise SocialManager reports back through onLoginSuccess, onLoginCancel or
     * onLoginFailure on this dialog.
     */
    private void login(Platform platform) {
        if (mOnLoginListener != null) {
            mOnLoginListener.onLogin(platform);
        } else {
            SocialManager.getInstance().login(mActivity, platform, this);
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Posted by AccountInfoManager once the saved login has fetched the profile.
        if ("LOGIN_SUCCESS".equals(event.getKey())) {
            dismiss();
        }
    }

    @Override
    public void loginSuccess(LoginResult loginResult, String username, String password) {
        // The login type is stored before the result is saved. Saving the result leads to the
        // LOGIN_SUCCESS event that closes the dialog.
        CacheHelper.setLoginType("LOGIN_ACCOUNT");
        AccountInfoManager.getInstance().saveLoginResult(loginResult);
    }

    @Override
    public void loginError(String message) {
        // On an error the dialog stays open, so the user can try again.
        showError(message);
    }

    @Override
    public void sinaLoginSuccess(LoginResult loginResult) {
        CacheHelper.setLoginType("LOGIN_SINA");
        AccountInfoManager.getInstance().saveLoginResult(loginResult);
    }

    @Override
    public void sinaLoginError(String message) {
        showError(message);
    }

    /**
     * The WeChat and QQ success paths follow the account path and differ only in the login type
     * string kept in CacheHelper.
     */
    @Override
    public void wechatLoginSuccess(LoginResult loginResult) {
        CacheHelper.setLoginType("LOGIN_WECHAT");
        AccountInfoManager.getInstance().saveLoginResult(loginResult);
    }

    @Override
    public void qqLoginSuccess(LoginResult loginResult) {
        CacheHelper.setLoginType("LOGIN_QQ");
        AccountInfoManager.getInstance().saveLoginResult(loginResult);
    }

    @Override
    public void qqLoginError(String message) {
        showError(message);
    }

    @Override
    public void onLoginSuccess(Platform platform, ISocialInfo socialInfo) {
        // Each platform hands back its own info type.
        if (platform == Platform.WE_CHAT) {
            // The cast assumes the info type matches the platform the SDK reports; a mismatch
            // throws ClassCastException. Any other platform falls through all three branches and
            // nothing happens.
            mLoginPresenter.getWeChatInfo((SocialLoginBuilder.WeChatInfo) socialInfo);
        } else if (platform == Platform.QQ) {
            mLoginPresenter.getQQInfo((SocialLoginBuilder.QQInfo) socialInfo);
        } else if (platform == Platform.SINA) {
            mLoginPresenter.getSinaInfo((SocialLoginBuilder.SinaInfo) socialInfo);
        }
    }

    @Override
    public void onLoginCancel() {
        // A cancelled authorization is shown as an error message, like any failure.
        showError("取消授权");
    }

    @Override
    public void onLoginFailure(String error) {
        showError(error);
    }

    /**
     * The field is checked on each click, so setting it after the dialog is shown takes effect
     * from the next click.
     */
    public void setOnLoginListener(OnLoginListener onLoginListener) {
        mOnLoginListener = onLoginListener;
    }

    /**
     * Set by a caller that does the login itself.
     */
    public interface OnLoginListener {
        /**
         * Social button variant: the caller receives the Platform instead of the dialog calling
         * SocialManager.
         */
        void onLogin(Platform platform);

        /**
         * Account button variant: the caller receives the account and password text exactly as
         * typed.
         */
        void onLogin(String account, String pwd);

        void onForgetPassword();

        /**
         * Called after the dialog has already been dismissed.
         */
        void onVisitor();
    }
}
