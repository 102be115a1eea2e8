/*
 * Pairs a view that is told the outcome of crediting a level group with a presenter that starts
 * it.
 */
package com.pellebex.levelgame.mvp.contract;

import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.LevelInfoDto;

public interface CreditLevelGroupContract {
    interface CreditLevelGroupView extends BaseView {

        /**
         * Receives a list item together with its LevelInfoDto. The error callback gets a numeric
         * code as well as the message.
         */
        void creditLevelGroupSuccess(BaseItem<LevelInfoDto> newItem, LevelInfoDto levelInfoDto);

        void creditLevelGroupError(int code,String msg);
    }

    interface ICreditLevelGroupPresenter {

        void creditLevelGroup(String pid, String id, BaseItem<LevelInfoDto> item, LevelInfoDto levelInfoDto);
    }
}
