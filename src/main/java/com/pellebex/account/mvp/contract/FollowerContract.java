package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

/**
 * The callbacks keep the getMyFriends names even though this view reports followers.
 */
public interface FollowerContract {
    interface FollowerView extends BaseView{
        void getMyFriendsSuccess(List<UserInfo> followers, PageDto pageDto);

        void getMyFriendsError(String msg);
    }

    interface IFollowerPresenter {
        /**
         * Each page result comes with a PageDto.
         */
        void getMyFollowers(int page);
    }
}
