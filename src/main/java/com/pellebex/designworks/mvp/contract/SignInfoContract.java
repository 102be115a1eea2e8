/*
 * Declares a single request for sign-in info. The view receives it as a list of SignInfoDto or as
 * an error reason.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.SignInfoDto;

import java.util.List;

public interface SignInfoContract {
    interface SignInfoView extends BaseView {
        void getSignInfoSuccess(List<SignInfoDto> info);

        void getSignInfoError(String reason);
    }

    interface ISignInfoPresenter {
        void getSignInfo();
    }
}
