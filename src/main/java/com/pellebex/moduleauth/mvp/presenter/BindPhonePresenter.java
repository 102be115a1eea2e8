/*
 * Implements phone binding on the version-one API service. Each method builds a form map with the
 * server's field names and a step value that picks the operation. It then subscribes through
 * apply() and forwards the RequestCallBack outcome to the matching view callback.
 */
package com.pellebex.moduleauth.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.moduleauth.model.net.ApiService;
import com.pellebex.moduleauth.mvp.contract.BindPhoneContact;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenter<BindPhoneContact.BindPhoneView> implements BindPhoneContact.IBindPhonePresenter {

    public BindPhonePresenter(BindPhoneContact.BindPhoneView view) {
        super(view);
    }

    @Override
    public void bindPhone(String username, String phone, String code, String password) {
        // The server expects these exact keys. The step value "bind_mobile" selects the bind
        // action, while getBindPhoneCode uses "sendsms".
        Map<String, Object> map = new HashMap<>();
        map.put("step", "bind_mobile");
        map.put("pwuser", username);
        map.put("pwpwd", password);
        map.put("code", code);
        map.put("mobile_phone", phone);
        // apply() is composed before subscribing, so threading and envelope handling come from
        // BasePresenter for every call.
        getApiServiceV1(ApiService.class).bindPhone(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // The null check makes a response that arrives after the view is gone do
                        // nothing instead of throwing.
                        if (mView != null) {
                            mView.bindPhoneSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String message) {
                        if (mView != null) {
                            mView.bindPhoneError(message);
                        }
                    }
                });
    }

    @Override
    public void getBindPhoneCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile_phone", phone);
        map.put("step", "sendsms");
        getApiServiceV1(ApiService.class).getBindPhoneCode(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.getBindPhoneCodeSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String message) {
                        if (mView != null) {
                            mView.getBindPhoneCodeError(message);
                        }
                    }
                });
    }

}
