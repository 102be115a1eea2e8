/*
 * Changes the signed-in user's password with one request. The request sends the current profile
 * fields again together with the old and new passwords. The profile is read from the
 * AccountInfoManager singleton at call time. The result goes to updatePasswordSuccess or
 * updatePasswordError, and only while mView is set.
 */
package com.pellebex.moduleauth.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.moduleauth.model.net.ApiService;
import com.pellebex.moduleauth.mvp.contract.UpdatePasswordContract;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordContract.UpdatePasswordView> implements UpdatePasswordContract.IUpdatePasswordPresenter {

    public UpdatePasswordPresenter(UpdatePasswordContract.UpdatePasswordView view) {
        super(view);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "modify");
        params.put("step", "2");
        params.put("info_type", "base");
        // A stored user is required: with a null UserInfo, the next line throws before any request
        // is sent.
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        // username, honor and bday are copied unchanged from the cached profile and sent with
        // info_type base alongside the two passwords.
        params.put("username", userInfo.getUsername());
        params.put("honor", userInfo.getHonor());
        params.put("bday", userInfo.getBday());
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        getApiServiceV1(ApiService.class)
                .updatePassword(params)
                .compose(apply())
                .subscribe(new RequestCallBack<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult data, String message) {
                        if (mView != null) {
                            mView.updatePasswordSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.updatePasswordError(message);
                        }
                    }
                });
    }
}
