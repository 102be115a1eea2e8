/*
 * Changes a password with an SMS code over two requests. getCode asks the server to send a code to
 * a phone number. modifyPassword then submits that phone number, the received code and the new
 * password. The presenter keeps no state between the two calls, so the view must pass the same
 * phone number to both and call getCode first. Each request reports back through a paired success
 * or error callback on the view.
 */
package com.pellebex.moduleauth.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.moduleauth.model.net.ApiService;
import com.pellebex.moduleauth.mvp.contract.ModifyPasswordContract;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordContract.ModifyPasswordView> implements ModifyPasswordContract.IModifyPasswordPresenter {

    public ModifyPasswordPresenter(ModifyPasswordContract.ModifyPasswordView view) {
        super(view);
    }

    @Override
    public void getCode(String phoneNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile_phone", phoneNumber);
        // Only the phone number and the action sendsms are sent; no account or session field is
        // included.
        params.put("action", "sendsms");
        getApiServiceV1(ApiService.class)
                .getModifyPasswordCode(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        mView.getCodeSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        mView.getCodeError(message);
                    }
                });
    }

    @Override
    public void modifyPassword(String phoneNumber, String code, String newPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile_phone", phoneNumber);
        params.put("mobile_code", code);
        params.put("action", "changepwd");
        // The new password is sent under pwpwd, the same key the login request uses for the
        // password.
        params.put("pwpwd", newPassword);
        getApiServiceV1(ApiService.class)
                .modifyPassword(params)
                .compose(apply())
                .subscribe(new RequestCallBack<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult data, String message) {
                        // The server's LoginResult is handed to the view unchanged.
                        mView.modifyPasswordSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        mView.modifyPasswordError(message);
                    }
                });
    }
}
