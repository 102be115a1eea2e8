/*
 * Requests a ShareMoneyDto through the V1 API service with an empty parameter map and forwards the
 * result or the failure message to the view.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.ShareMoneyDto;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.StareContract;

import java.util.HashMap;

public class SharePresenter extends BasePresenter<StareContract.ShareView> implements StareContract.ISharePresenter {

    public SharePresenter(StareContract.ShareView view) {
        super(view);
    }

    @Override
    public void share() {
        // The map stays empty, and share() takes no arguments, so every call sends the same
        // request.
        HashMap<String,Object>map=new HashMap<>();
        getApiServiceV1(ApiService.class)
                .share(map)
                .compose(apply())
                .subscribe(new RequestCallBack<ShareMoneyDto>() {
                    @Override
                    public void onSuccess(ShareMoneyDto result, String message) {
                        if (mView != null) {
                            // As in the other presenters, nothing reaches the view once mView is
                            // null.
                            mView.shareSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.shareError(message);
                        }
                    }
                });
    }
}
