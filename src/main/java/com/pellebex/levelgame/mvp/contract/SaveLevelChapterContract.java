/*
 * Pairs a view that receives a GameTaskResultDto or an error message with a presenter that
 * finishes a chapter given its pid.
 */
package com.pellebex.levelgame.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.GameTaskResultDto;

public interface SaveLevelChapterContract {
    interface FinishLevelChapterView extends BaseView {

        void finishLevelChapterSuccess(GameTaskResultDto resultDto);

        void finishLevelChapterError(String msg);
    }

    interface IFinishLevelInfoPresenter {

        void finishLevelChapter(String chapterPid);
    }
}
