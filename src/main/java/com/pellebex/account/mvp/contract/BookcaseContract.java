/*
 * Declares reading bookcase settings as a ShujiaInfoDto and setting them from an int. Each outcome
 * has a success and an error callback.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.ShujiaInfoDto;

public interface BookcaseContract {
    interface BookcaseView extends BaseView {
        void getBookcaseInfoSuccess(ShujiaInfoDto infoDto);

        void getBookcaseInfoError(String msg);

        void setBookcaseInfoSuccess();

        void setBookcaseInfoError(String msg);
    }


    interface IBookcasePresenter {
        /**
         * Takes no user id, unlike the requests in BookcaseConfigContract.
         */
        void getBookcaseInfo();

        void setBookcaseInfo(int show);
    }
}
