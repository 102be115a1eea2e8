/*
 * Pairs a view that receives a UserLevelInfo or an error message with a presenter whose request
 * takes no arguments.
 */
package com.pellebex.levelgame.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.levelgame.model.dto.UserLevelInfo;

public interface UserLevelInfoContract {
    interface UserLevelInfoView extends BaseView {

        void getLevelInfoSuccess(UserLevelInfo userLevelInfo);

        void getLevelInfoError(String msg);
    }

    interface IUserLevelInfoPresenter {

        void getLevelInfo();
    }
}
