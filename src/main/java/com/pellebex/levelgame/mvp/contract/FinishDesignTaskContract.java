/*
 * Pairs a view that is told whether finishing a design task worked with a presenter that starts
 * it.
 */
package com.pellebex.levelgame.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.designworks.model.dto.GameTaskResultDto;

import java.util.List;

public interface FinishDesignTaskContract {
    interface FinishDesignTaskView extends BaseView {

        void finishSuccess(GameTaskResultDto gameTaskResultDto);

        void finishError(String msg);
    }

    interface IFinishDesignTaskPresenter {

        /**
         * planId is typed Object, so a value of any type can be passed here.
         */
        void finishTask(Object planId, List<LevelInfoDto> levelList, boolean skip);
    }
}
