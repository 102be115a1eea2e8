/*
 * Declares a single request whose outcome reaches the view as a Tiezi list or an error message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import java.util.List;

public interface PersonalDynamicContract {
    interface PersonalDynamicView extends BaseView {
        void getPersonalDynamicSuccess(List<Tiezi> tiezis);

        void getPersonalDynamicError(String msg);
    }

    /**
     * The request takes no page number, so this contract has no way to ask for later pages.
     */
    interface IPersonalDynamicPresenter {
        /**
         * Loads the posts of the user with this uid.
         */
        void getPersonalDynamic(String uid);
    }
}
