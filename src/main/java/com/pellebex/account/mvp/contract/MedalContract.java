/*
 * Declares a request with no arguments and no paging. The view receives the whole Medal list or an
 * error message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.Medal;

import java.util.List;

public interface MedalContract {
    interface MedalView extends BaseView {
        void getMyMedalSuccess(List<Medal> medals);

        void getMyMedalError(String msg);
    }

    interface IMedalPresenter {
        void getMyMedal();
    }
}
