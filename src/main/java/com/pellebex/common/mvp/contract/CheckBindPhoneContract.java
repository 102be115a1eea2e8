/*
 * Defines a presenter that checks whether a phone is bound and binds a given phone number. Its
 * view receives ThirdBindPhoneDto on success, and an error message, with a code for binding, on
 * failure.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.bean.ThirdBindPhoneDto;

public interface CheckBindPhoneContract {
    interface ICheckBindPresenter {
        void checkIsBindPhone();
        void bindAccount(String phone);
    }

    interface CheckBindView extends BaseView {
        void checkIsBindPhoneSuccess(ThirdBindPhoneDto thirdBindPhoneDto);

        void checkIsBindPhoneError(String msg);

        void bindAccountSuccess(ThirdBindPhoneDto thirdBindPhoneDto);
        void bindAccountError(int code, String msg);
    }
}
