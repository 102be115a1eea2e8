/*
 * Defines the submission of an identity number and a real name. The view is either told of success
 * or given an error message.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface VerifiedContract {

    interface IVerifiedPresenter {
        void verified(String identityNumber, String realName);
    }

    interface VerifiedView extends  BaseView {
        void verifiedSuccess();
        void verifiedError(String msg);
    }
}
