/*
 * Defines the discovery screen's presenter calls and view callbacks: a mute check for new users,
 * book-stack ads, VIP and old-user posting permissions, and check-in. Each presenter call is
 * independent and fills its own view callback.
 */
package com.pellebex.qmlikecommon.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;
import com.pellebex.qmlikecommon.model.dto.CalendarPostDto;
import com.pellebex.qmlikecommon.model.dto.CheckUidDto;
import com.pellebex.qmlikecommon.model.dto.RankPermissionDto;

import java.util.List;

public interface DiscoveryContract {

    interface DiscoveryView extends BaseView{

        /**
         * Chosen when the response's ifcheck equals "0"; every other value goes to
         * getCutOffUidOnOldUser.
         */
        void getCutOffUidOnNewUser(CheckUidDto checkUidDto);

        void getCutOffUidOnOldUser(CheckUidDto checkUidDto);
        
        /**
         * No error counterpart exists, because ad request failures are ignored.
         */
        void getBookStackADSuccess(BookStackADDto bookStackADDto);
        
        void getRankPermissionSuccess(List<RankPermissionDto> rankPermissionDtos);
        
        /**
         * Receives only the failure message text.
         */
        void getRankPermissionError(String error);
        
        void getOldUserRankSuccess(List<RankPermissionDto> rankPermissionDtos);

        void getOldUserRankError(String error);
        
        void calendarPostSuccess(CalendarPostDto.DataBean dataBean);
        
        void calendarPostError(String error);
        
    }

    interface IDiscoveryPresenter{
        /**
         * 判断新注册用户是否被禁言
         * */
        void getCutOffUid();
        
        /**
         * Requests the book-stack ad; the result arrives only through getBookStackADSuccess.
         */
        void getBookStackAD();
        /**
         * 会员权限检测
         * */
        void getRankPermission();
        /**
         * 签到检测
         * */
        void calendarPost();
        /**
         * 老用户发帖权限
         * */
        void getOldUserRank();

    }
}
