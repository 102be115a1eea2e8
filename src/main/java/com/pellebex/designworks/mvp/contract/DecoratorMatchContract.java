package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.MatchInfoDto;

public interface DecoratorMatchContract {
    interface DecoratorMatchView extends BaseView {
        void getMatchInfoSuccess(MatchInfoDto dto);

        void getMatchInfoError(String reason);

        void digMatchWorkSuccess(boolean leftWinuuu, boolean win);

        void digMatchWorkError(String reason);
    }

    interface IDecoratorMatchPresenter {
        void getMatchInfo();

        /**
         * leftWinuuu and leftWin are handed back unchanged through digMatchWorkSuccess.
         */
        void digMatchWork(boolean leftWinuuu, boolean leftWin, String pid, String images);
    }
}
