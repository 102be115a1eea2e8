/*
 * A narrower variant of UserContract: user info is requested by uid only, and the view receives
 * the UserInfo or an error message.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.auth.UserInfo;

public interface UserInfoContract {

    interface IUserInfoPresenter {
        void getUserInfo(String uid);
    }

    interface UserInfoView extends BaseView {
        void getUserInfoSuccess(UserInfo userInfo);
        void getUserInfoError(String msg);
    }
}
