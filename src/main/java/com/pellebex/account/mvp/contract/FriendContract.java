/*
 * Declares a friends request that takes only a page number and no user id. The view receives
 * FriendDto entries plus a PageDto, or an error message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.FriendDto;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

public interface FriendContract {
    interface FriendView extends BaseView{
        void getMyFriendsSuccess(List<FriendDto> friends, PageDto pageDto);

        void getMyFriendsError(String msg);
    }

    interface IFriendPresenter {
        void getMyFriends(int page);
    }
}
