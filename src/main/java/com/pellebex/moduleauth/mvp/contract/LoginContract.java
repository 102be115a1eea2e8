/*
 * Defines the login screen's presenter and view. Account login takes a username and password. The
 * Sina, QQ and WeChat paths each take the info object from SocialLoginBuilder. Each route has its
 * own success callback carrying the LoginResult.
 */
package com.pellebex.moduleauth.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.cybetix.social.auth.SocialLoginBuilder;
import com.pellebex.common.model.auth.LoginResult;

public interface LoginContract {

    interface ILoginPresenter {

        void getSinaInfo(SocialLoginBuilder.SinaInfo sinaInfo);

        void getQQInfo(SocialLoginBuilder.QQInfo qqInfo);

        void getWeChatInfo(SocialLoginBuilder.WeChatInfo weChatInfo);

        void login(String username, String password);
    }

    interface LoginView extends BaseView{

        /**
         * Gets the credentials back alongside the result, so the view has them when handling
         * success.
         */
        void loginSuccess(LoginResult loginResult, String username, String password);

        void loginError(String message);

        void sinaLoginSuccess(LoginResult loginResult);

        void sinaLoginError(String message);

        void wechatLoginSuccess(LoginResult loginResult);

        void qqLoginSuccess(LoginResult loginResult);

        void qqLoginError(String message);
    }
}
