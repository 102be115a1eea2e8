/*
 * Defines registration in steps. The presenter sends an SMS code, registers with it, and can then
 * log in. registerSuccess hands back the username and password that the view can pass to login,
 * whose result arrives through loginSuccess.
 */
package com.pellebex.moduleauth.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.auth.LoginResult;

public interface RegisterContract {

    interface IRegisterPresenter {

        void sendRegisterCode(String phone);

        void register(String username, String phone, String code, String password);

        void login(String username, String password);
    }

    interface RegisterView extends BaseView {

        void sendRegisterCodeSuccess();

        void sendRegisterCodeError(String message);

        void registerSuccess(String username, String password);

        void registerError(String message);

        void loginSuccess(LoginResult loginResult);

        void loginError(String message);
    }
}
