/*
 * Declares a paged request for friends' posts that takes only a page number. The view receives a
 * Tiezi list with no PageDto, or an error message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import java.util.List;

public interface FriendDynamicContract {
    interface FriendDynamicView extends BaseView{

        void getFriendDynamicSuccess(List<Tiezi> tiezis);

        void getFriendDynamicError(String msg);
    }

    interface IFriendDynamicPresenter {
        void getFriendDynamic(int page);
    }
}
