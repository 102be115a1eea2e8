/*
 * Pairs getMyFollowers(page) with a view callback that receives the UserInfo list and a PageDto,
 * or an error message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

/**
 * The users the current user follows, page by page.
 */
public interface FollowerContract {
    interface FollowerView extends BaseView{
        /**
         * Uses the same UserInfo and PageDto types as the success callback in FansContract.
         */
        void getMyFollowersSuccess(List<UserInfo> followers, PageDto pageDto);

        void getMyFollowersError(String msg);
    }

    interface IFollowerPresenter {
        void getMyFollowers(int page);
    }
}
