/*
 * Declares two ways to request a game task's detail, one with no argument and one by tid. There is
 * one success callback carrying a GameDataBean and one error callback.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.GameDataBean;

public interface GameTaskDetailContract {
    interface GameTaskDetailView extends BaseView {
        void getGameTaskDetailSuccess(GameDataBean dto);

        void getGameTaskDetailError(String reason);
    }

    interface IGameTaskPresenter {
        void getGameTaskDetail();

        void getGameTaskDetail2(String tid);
    }
}
