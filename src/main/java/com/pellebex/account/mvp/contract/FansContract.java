/*
 * Pairs a page-number request with a view callback that receives the UserInfo list plus a PageDto,
 * or an error message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

/**
 * The current user's fans, page by page.
 */
public interface FansContract {
    interface FansView extends BaseView{
        /**
         * The PageDto arrives with each page, so paging details travel together with the users.
         */
        void getMyFansSuccess(List<UserInfo> fans, PageDto pageDto);

        void getMyFansError(String msg);
    }

    interface IFansPresenter {
        void getMyFans(int page);
    }
}
