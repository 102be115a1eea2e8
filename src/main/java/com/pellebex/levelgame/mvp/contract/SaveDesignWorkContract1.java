/*
 * Pairs a view that is told whether saving a design work succeeded with a presenter that takes a
 * file, a title, a description, chapter and info ids, and a list of LevelInfoDto.
 */
package com.pellebex.levelgame.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.LevelInfoDto;

import java.io.File;
import java.util.List;

public interface SaveDesignWorkContract1 {
    interface SaveDesignWorkView extends BaseView {

        void saveDesignWorkSuccess();

        void saveDesignWorkError(String msg);
    }

    interface ISaveDesignWorkPresenter {

        void saveDesignWork(File file, String title, String description, String chapterId, String infoId, List<LevelInfoDto> dataList);
    }
}
