/*
 * Couples a view that receives match info or dig results with a presenter that fetches match info
 * and digs a match work by pid and ck. Each of the two requests has its own success and error
 * callback.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.MatchInfoDto;

public interface DecoratorMatchContract {
    interface DecoratorMatchView extends BaseView {
        void getMatchInfoSuccess(MatchInfoDto dto);

        void getMatchInfoError(String reason);

        void digMatchWorkSuccess(boolean success, boolean release);

        void digMatchWorkError(String reason);
    }

    interface IDecoratorMatchPresenter {
        void getMatchInfo();

        /**
         * success and release are handed back unchanged through digMatchWorkSuccess.
         */
        void digMatchWork(boolean success, boolean release, String pid, String ck);
    }
}
