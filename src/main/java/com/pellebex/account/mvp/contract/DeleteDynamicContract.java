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
        void getDynamic(String userId, int page);

        /**
         * Both an idChar string and an int id are sent, together with type and the list position.
         */
        void deleteDynamic(String idChar, int id, int type, int position);
    }
}
