/*
 * Pairs a view that receives a list of LevelInfoDto, or an error message, with a presenter that
 * requests the list by level pid and filter. Both the request and the success callback carry a
 * clearFlag boolean.
 */
package com.pellebex.levelgame.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.LevelInfoDto;

import java.util.List;

public interface LevelInfoListContract {
    interface LevelInfoListView extends BaseView {

        void getLevelInfoListSuccess(boolean clearFlag, List<LevelInfoDto> itemInfoList);

        void getLevelInfoListError(String msg);
    }

    interface ILevelChapterListPresenter {

        void getLevelInfoList(boolean clearFlag, String levelPid,String filter);
    }
}
