/*
 * Defines password recovery in two steps. First a code is sent to the phone, then that phone, the
 * code and a new password are submitted. Success of the second step yields a LoginResult.
 */
package com.pellebex.moduleauth.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.auth.LoginResult;

public interface ModifyPasswordContract {

    interface IModifyPasswordPresenter {

        void getCode(String phone);

        void modifyPassword(String phone, String code, String newPassword);
    }

    interface ModifyPasswordView extends BaseView {

        void getCodeSuccess();

        void getCodeError(String message);

        void modifyPasswordSuccess(LoginResult result);

        void modifyPasswordError(String message);
    }
}
