/*
 * Pairs an update-check presenter with a view that receives the first update entry or an error.
 */
package com.pellebex.moduleauth.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.moduleauth.model.bean.CheckUpdateDto;

public interface CheckUpdateContract {

    interface ICheckUpdatePresenter {

        void checkUpdate();
    }

    interface CheckUpdateView extends BaseView {

        void checkUpdateSuccess(CheckUpdateDto dto);

        void checkUpdateError(String message);

        /**
         * The view gets this instead of checkUpdateSuccess when the server returns no update
         * entries.
         */
        void checkBuglyUpdate();
    }
}
