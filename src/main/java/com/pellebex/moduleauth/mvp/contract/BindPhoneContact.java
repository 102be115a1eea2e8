/*
 * Defines how the phone-binding screen and its presenter talk. The presenter requests a
 * verification code or submits the binding, and it reports each outcome through a matching success
 * or error callback on the view.
 */
package com.pellebex.moduleauth.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface BindPhoneContact {

    interface IBindPhonePresenter {

        /**
         * The code is the one that getBindPhoneCode sent to the phone.
         */
        void bindPhone(String username, String phone, String code, String password);

        void getBindPhoneCode(String phone);
    }

    interface BindPhoneView extends BaseView {

        void bindPhoneSuccess();

        void bindPhoneError(String message);

        void getBindPhoneCodeSuccess();

        void getBindPhoneCodeError(String message);
    }
}
