/*
 * Pairs a view that receives one LevelInfoDto, or an error message, with a presenter that asks for
 * it by level pid and a filter string.
 */
package com.pellebex.levelgame.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.LevelInfoDto;

public interface LevelInfoContract {
    interface LevelInfoView extends BaseView {

        void getLevelInfoSuccess(LevelInfoDto itemInfo);

        void getLevelInfoError(String msg);
    }

    interface ILevelChapterPresenter {

        void getLevelInfo(String levelPid, String filter);
    }
}
