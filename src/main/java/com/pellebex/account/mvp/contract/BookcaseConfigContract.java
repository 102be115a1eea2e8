/*
 * Declares loading a ShujiaInfoDto for a given user and liking that user's bookcase. Each outcome
 * comes back to the view through its own success or error callback.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.ShujiaInfoDto;

public interface BookcaseConfigContract {
    interface BookcaseConfigView extends BaseView {
        void getBookcaseConfigSuccess(ShujiaInfoDto shujiaInfoDto);

        void getBookcaseConfigError(String msg);

        /**
         * Carries no data, only the fact that the like went through.
         */
        void likeBookcaseSuccess();

        void likeBookcaseError(String msg);
    }


    interface IBookcaseConfigPresenter {
        void getBookcaseConfig(String userId);

        void likeBookcase(String userId);
    }
}
