/*
 * Declares a share request with no arguments. The view receives a ShareMoneyDto or an error
 * message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.ShareMoneyDto;

public interface StareContract {
    interface ShareView extends BaseView{
        void shareSuccess(ShareMoneyDto result);

        void shareError(String msg);
    }

    interface ISharePresenter {
        void share();
    }
}
