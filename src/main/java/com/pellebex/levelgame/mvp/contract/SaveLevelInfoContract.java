/*
 * Pairs a view that receives a GameTaskResultDto, or an error code with a message, with a
 * presenter that finishes a level given its pid, a skip flag and a list of LevelInfoDto.
 */
package com.pellebex.levelgame.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.designworks.model.dto.GameTaskResultDto;

import java.util.List;

public interface SaveLevelInfoContract {
    interface SaveLevelInfoView extends BaseView {

        void finishLevelSuccess(GameTaskResultDto gameTaskResultDto);

        void finishLevelError(int code, String msg);
    }

    interface ISaveLevelChapterPresenter {

        void finishLevel(String levelPid, boolean skip, List<LevelInfoDto> doneLevelList);
    }
}
