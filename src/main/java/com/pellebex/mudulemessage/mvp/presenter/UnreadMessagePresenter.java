package com.pellebex.mudulemessage.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.mudulemessage.model.dto.UnreadDto;
import com.pellebex.mudulemessage.model.net.ApiService;
import com.pellebex.mudulemessage.mvp.contract.UnreadMessageContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads how many messages the current account has not read.
 */
public class UnreadMessagePresenter extends BasePresenter<UnreadMessageContract.UnreadMessageView> implements UnreadMessageContract.IUnreadMessagePresenter {

    public UnreadMessagePresenter(UnreadMessageContract.UnreadMessageView view) {
        super(view);
    }

    @Override
    public void getUnreadMessageCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV2(ApiService.class)
                .getUnreadMessageCount(params)
                .compose(apply())
                .subscribe(new RequestCallBack<UnreadDto.DataBean>() {
                    @Override
                    public void onSuccess(UnreadDto.DataBean data, String message) {
                        if (mView != null) {
                            mView.getUnreadMessageCountSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, int status, String message) {
                        if (mView != null) {
                            mView.getUnreadMessageCountError(message);
                        }
                    }
                });
    }
}
