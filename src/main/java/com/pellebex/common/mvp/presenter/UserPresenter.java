/*
 * Loads user data for the view through four requests. Three requests fetch a profile: the current
 * account through V1 or V2, or a given uid through V1. A fourth fetches VIP info for the current
 * account. The profile calls share one pattern: a param map, compose(apply()), then a callback
 * that forwards a UserInfo or an error message, skipped when the view is detached.
 */
package com.pellebex.common.mvp.presenter;

import androidx.collection.ArrayMap;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.MyVipInfoDto;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.UserContract;

import java.util.HashMap;
import java.util.Map;

public class UserPresenter extends BasePresenter<UserContract.UserView> implements UserContract.IUserPresenter {

    public UserPresenter(UserContract.UserView view) {
        super(view);
    }

    @Override
    public void getUserInfo(boolean isLogin) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("a", "info");
        // The uid is read when the request is built, so it reflects the account active at the time
        // of the call.
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV1(ApiService.class).getPersonalInfo(params)
                .compose(apply())
                .subscribe(new RequestCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo, String msg) {
                        QLog.e("登录问题：", "保存(刷新用户信息)");
                        if (mView != null) {
                            mView.getUserInfoSuccess(isLogin, userInfo);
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

    /**
     * Queries the given uid and always reports isLogin as true.
     */
    @Override
    public void getUserInfo(String uidName) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("a", "info");
        params.put("uid", uidName);
        getApiServiceV1(ApiService.class).getPersonalInfo(params)
                .compose(apply())
                .subscribe(new RequestCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo, String msg) {
                        QLog.e("登录问题：", "保存(刷新用户信息)");
                        if (mView != null) {
                            mView.getUserInfoSuccess(true, userInfo);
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

    @Override
    public void getUserInfoV2(boolean isLogin) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        params.put("banword", "1");
        getApiServiceV2(ApiService.class).getPersonalInfoV2(params)
                .compose(apply())
                .subscribe(new RequestCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo, String msg) {
                        QLog.e("登录问题：", "保存(刷新用户信息)");
                        if (mView != null) {
                            mView.getUserInfoSuccess(isLogin, userInfo);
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

    @Override
    public void getUserVipInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV1(ApiService.class).getUserVipInfo(params)
                .compose(apply())
                .subscribe(new RequestCallBack<MyVipInfoDto>() {

                    @Override
                    public void onSuccess(MyVipInfoDto dto, String msg) {
                        if (mView != null) {
                            mView.getUserVipInfoSuccess(dto);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, int resCode, String msg) {

                    }
                });
    }
}
