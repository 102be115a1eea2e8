package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

/**
 * The callbacks keep the getMyFriends names even though this view reports fans.
 */
public interface FansContract {
    interface FansView extends BaseView{
        void getMyFriendsSuccess(List<UserInfo> friends, PageDto pageDto);

        void getMyFriendsError(String msg);
    }

    interface IFansPresenter {
        /**
         * Each page result comes with a PageDto.
         */
        void getMyFans(int page);
    }
}
