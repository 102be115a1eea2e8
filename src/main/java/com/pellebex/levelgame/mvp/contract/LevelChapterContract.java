/*
 * Pairs a view that receives a level's chapters, or an error message, with a presenter that asks
 * for them by level pid.
 */
package com.pellebex.levelgame.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.levelgame.model.dto.LevelChapterDto;

import java.util.List;

public interface LevelChapterContract {
    interface LevelChapterView extends BaseView {

        void getLevelChaptersSuccess(List<LevelChapterDto> levelChapters);

        void getLevelChaptersError(String msg);
    }

    interface ILevelInfoPresenter {

        void getLevelChapters(String levelPid);
    }
}
