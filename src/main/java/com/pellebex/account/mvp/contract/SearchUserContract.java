/*
 * Declares a user search by keyword and page. The success callback gets the UserInfo list together
 * with an int page rather than a PageDto.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.auth.UserInfo;

import java.util.List;

public interface SearchUserContract {
    interface SearchUserView extends BaseView{
        void searchUserSuccess(List<UserInfo> users, int page);

        void searchUserError(String msg);
    }

    interface ISearchUserPresenter {
        void searchUser(String key, int page);
    }
}
