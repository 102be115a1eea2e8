package com.pellebex.moduleauth.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface RegisterSmsContract {

    interface IRegisterSmsPresenter {

        void sendRegisterSms();
    }

    /**
     * sendRegisterSms takes no arguments, and its outcome comes back through these two callbacks.
     */
    interface RegisterSmsView extends BaseView {

        void sendRegisterMessageSuccess();

        void sendRegisterMessageError(String message);
    }
}
