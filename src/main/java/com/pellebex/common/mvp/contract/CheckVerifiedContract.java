/*
 * Defines a verification status check. The view shows a dialog built from VerifiedBean, calls
 * showMinorDialog with no data, or receives an error message.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.bean.VerifiedBean;

public interface CheckVerifiedContract {

    interface IVerifiedPresenter {
        void checkVerified();
    }

    interface VerifiedView extends BaseView {

        void checkVerifiedError(String msg);

        void showVerifiedDialog(VerifiedBean data);

        void showMinorDialog();
    }
}
