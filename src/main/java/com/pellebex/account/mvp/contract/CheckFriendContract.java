/*
 * Declares a friend check for a given id. The view receives the outcome as a plain String or an
 * error message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface CheckFriendContract {
    interface CheckFriendView extends BaseView{
        void checkFriendSuccess(String result);

        void checkFriendError(String msg);
    }

    interface ICheckFriendPresenter {
        void checkFriend(String id);
    }
}
