/*
 * Fetches the profile of any given uid from the V2 personal-info endpoint, with banword set to
 * "1". The UserInfo is passed to the view on success, and the message is logged and passed on
 * failure.
 */
package com.pellebex.common.mvp.presenter;

import androidx.collection.ArrayMap;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.UserInfoContract;

import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.IUserInfoPresenter {

    public UserInfoPresenter(UserInfoContract.UserInfoView view) {
        super(view);
    }

    @Override
    public void getUserInfo(String uId) {
        Map<String, Object> params = new ArrayMap<>();
        // The uid comes from the caller rather than from the logged-in account, so another user's
        // profile can be loaded.
        params.put("uid", uId);
        params.put("banword", "1");
        getApiServiceV2(ApiService.class).getPersonalInfoV2(params)
                .compose(apply())
                .subscribe(new RequestCallBack<UserInfo>() {
                    // The result is only handed to the view; this presenter does not store it.
                    @Override
                    public void onSuccess(UserInfo userInfo, String msg) {
                        QLog.e("登录问题：", "保存(刷新用户信息)");
                        if (mView != null) {
                            mView.getUserInfoSuccess(userInfo);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, int resCode, String msg) {
                        QLog.e("TAG", msg);
                        if (mView != null) {
                            mView.getUserInfoError(msg);
                        }
                    }
                });
    }
}
