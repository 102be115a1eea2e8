/*
 * Handles registration in up to three requests. sendRegisterCode has an SMS code sent to a phone
 * number. register submits the user name, phone, code and password. login signs in with a user
 * name and password. On successful registration the view receives the submitted user name and
 * password, which are the same inputs login takes. Each callback checks mView before use, and no
 * state is kept between calls.
 */
package com.pellebex.moduleauth.mvp.presenter;

import androidx.collection.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.moduleauth.model.net.ApiService;
import com.pellebex.moduleauth.mvp.contract.RegisterContract;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.IRegisterPresenter {

    public RegisterPresenter(RegisterContract.RegisterView view) {
        super(view);
    }

    @Override
    public void sendRegisterCode(String phoneNumber) {
        // The SMS request sends step sendsms. ModifyPasswordPresenter's code request uses action
        // sendsms instead.
        Map<String, Object> params = new ArrayMap<>();
        params.put("mobile_phone", phoneNumber);
        params.put("step", "sendsms");
        getApiServiceV1(ApiService.class)
                .sendRegisterCode(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.sendRegisterCodeSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.sendRegisterCodeError(message);
                        }
                    }
                });
    }

    @Override
    public void register(String userNameStr, String phoneNumberStr, String code, String pwdFirst) {
        // The single password is sent as both regpwd and regpwdrepeat, so the two fields always
        // match in the request.
        final Map<String, Object> params = new HashMap<>();
        params.put("step", "2");
        params.put("username", userNameStr);
        params.put("rgpermit", "1");
        params.put("mobile", phoneNumberStr);
        params.put("mobile_code", code);
        params.put("regpwd", pwdFirst);
        params.put("regpwdrepeat", pwdFirst);
        // GAME is the only value in the map that is not a string; it is sent as Boolean false.
        params.put("GAME", false);
        getApiServiceV1(ApiService.class)
                .register(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            // The response body is ignored; the view gets back the user name and
                            // password that were submitted.
                            mView.registerSuccess(userNameStr, pwdFirst);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.registerError(message);
                        }
                    }
                });
    }

    @Override
    public void login(String user, String pwd) {
        // This is the same request as LoginPresenter.login, but on success only the LoginResult is
        // passed on, without the credentials.
        Map<String, Object> map = new HashMap<>();
        map.put("pwuser",user);
        map.put("pwpwd",pwd);
        map.put("action", "login");
        map.put("step", "2");

        getApiServiceV1(ApiService.class)
                .loginByAccount(map)
                .compose(apply())
                .subscribe(new RequestCallBack<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult data, String message) {
                        if (mView != null) {
                            mView.loginSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.loginError(message);
                        }
                    }
                });
    }
}
