/*
 * Defines requests for user info by uid, by boolean flag or through the V2 variant, plus VIP info.
 * The success callback pairs a boolean flag with the UserInfo, VIP data arrives as MyVipInfoDto,
 * and failures share one message callback.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.auth.MyVipInfoDto;
import com.pellebex.common.model.auth.UserInfo;

public interface UserContract {

    interface IUserPresenter {
        void getUserInfo(String uid);
        void getUserInfo(boolean flag);
        void getUserVipInfo();
        void getUserInfoV2(boolean b);
    }

    interface UserView extends BaseView {
        void getUserInfoSuccess(boolean flag, UserInfo userInfo);
        void getUserVipInfoSuccess(MyVipInfoDto data);
        void getUserInfoError(String msg);
    }
}
