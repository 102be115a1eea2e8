/*
 * Defines a password change from the old to the new password, returning a LoginResult on success.
 */
package com.pellebex.moduleauth.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.auth.LoginResult;

public interface UpdatePasswordContract {

    interface IUpdatePasswordPresenter {

        void updatePassword(String oldPassword, String newPassword);
    }

    interface UpdatePasswordView extends BaseView {

        void updatePasswordSuccess(LoginResult result);

        void updatePasswordError(String message);
    }
}
