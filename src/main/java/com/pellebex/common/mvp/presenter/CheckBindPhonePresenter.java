/*
 * Checks whether the signed-in account has a phone bound, and binds one, through two independent
 * V1 requests that both send the current account's uid. Each request reports to its own pair of
 * view methods, and every callback first checks that the view is still attached. The two calls
 * share no state, so they can be made in any order.
 */
package com.pellebex.common.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.bean.ThirdBindPhoneDto;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.CheckBindPhoneContract;

import java.util.HashMap;
import java.util.Map;

public class CheckBindPhonePresenter extends BasePresenter<CheckBindPhoneContract.CheckBindView> implements CheckBindPhoneContract.ICheckBindPresenter {
    public CheckBindPhonePresenter(CheckBindPhoneContract.CheckBindView view) {
        super(view);
    }

    /**
     * Only the uid is sent, and the response object is handed to the view as is. On failure the
     * view gets just the message and not the error code.
     */
    @Override
    public void checkIsBindPhone() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV1(ApiService.class)
                .checkIsBindAccount(map)
                .compose(apply())
                .subscribe(new RequestCallBack<ThirdBindPhoneDto>() {
                    @Override
                    public void onSuccess(ThirdBindPhoneDto dto, String message) {
                        if (mView != null) {
                            mView.checkIsBindPhoneSuccess(dto);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.checkIsBindPhoneError(message);
                        }
                    }
                });
    }

    /**
     * The phone string is sent unchanged under "mobile" alongside the uid. Unlike the check call,
     * a failure passes both the error code and the message, so the view can branch on the code.
     */
    @Override
    public void bindAccount(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        map.put("mobile", phone);
        getApiServiceV1(ApiService.class)
                .bindAccount(map)
                .compose(apply())
                .subscribe(new RequestCallBack<ThirdBindPhoneDto>() {
                    @Override
                    public void onSuccess(ThirdBindPhoneDto dto, String message) {
                        if (mView != null) {
                            mView.bindAccountSuccess(dto);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.bindAccountError(code, message);
                        }
                    }
                });
    }
}
