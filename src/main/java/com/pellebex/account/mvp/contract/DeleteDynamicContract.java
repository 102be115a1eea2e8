package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import java.util.List;

/**
 * Loads one user's dynamics and deletes them.
 */
public interface DeleteDynamicContract {
    interface DeleteDynamicView extends BaseView{
        void getDynamicSuccess(List<Tiezi> tiezis);

        void getDynamicError(String msg);

        void deleteDynamicSuccess();

        void deleteDynamicError(String msg);
    }

    interface IDeleteDynamicPresenter {
        void getDynamic(String see, int page);

        /**
         * job is "topic" or "post". A non-zero selid deletes that reply of post tid, and 0 deletes
         * post tid itself.
         */
        void deleteDynamic(String job, int fid, int selid, int tid);
    }
}
