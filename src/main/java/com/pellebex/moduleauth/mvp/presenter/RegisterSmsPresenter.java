/*
 * Requests a registration SMS with a single call. The outcome goes to sendRegisterMessageSuccess
 * or sendRegisterMessageError, and mView is checked before either is called.
 */
package com.pellebex.moduleauth.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.moduleauth.model.net.ApiService;
import com.pellebex.moduleauth.mvp.contract.RegisterSmsContract;

import java.util.HashMap;

public class RegisterSmsPresenter extends BasePresenter<RegisterSmsContract.RegisterSmsView> implements RegisterSmsContract.IRegisterSmsPresenter {

    public RegisterSmsPresenter(RegisterSmsContract.RegisterSmsView view) {
        super(view);
    }

    @Override
    public void sendRegisterSms() {
        // The parameter map is sent empty; this presenter passes no phone number or other field.
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the other auth presenters, this request goes through getApiServiceV2 rather than
        // getApiServiceV1.
        getApiServiceV2(ApiService.class)
                .sendRegisterSms(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.sendRegisterMessageSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.sendRegisterMessageError(message);
                        }
                    }
                });
    }
}
