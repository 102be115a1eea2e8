/*
 * Pairs a view that is told whether saving a plan's decoration succeeded with a presenter that
 * takes the plan id, a file and a list of LevelInfoDto.
 */
package com.pellebex.levelgame.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.LevelInfoDto;

import java.io.File;
import java.util.List;

public interface SavePlanDecoratorContract {
    interface SaveDecoratorView extends BaseView {

        void saveDecoratorSuccess();

        void saveDecoratorError(String msg);
    }

    interface ISaveDecoratorPresenter {

        void saveDecorator(String planId, File file, List<LevelInfoDto> dataList);
    }
}
