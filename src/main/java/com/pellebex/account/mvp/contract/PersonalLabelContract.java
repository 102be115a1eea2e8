/*
 * Declares a label request for a given id. The view receives a single OthersBiaoQianDto or an
 * error message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.OthersBiaoQianDto;

public interface PersonalLabelContract {
    interface PersonalLabelView extends BaseView {
        void getPersonalLabelSuccess(OthersBiaoQianDto label);

        void getPersonalLabelError(String msg);
    }
    interface IPersonalLabelPresenter {
        void getPersonalLabel(String id);
    }
}
