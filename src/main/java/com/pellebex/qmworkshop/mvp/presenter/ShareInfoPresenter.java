/*
 * Requests share information with an empty parameter map and hands either the returned
 * ShareInfoDto or the error message to the view, skipping the callback when mView is null.
 */
package com.pellebex.qmworkshop.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.designlevel.mvp.contract.ShareInfoContract;

public class ShareInfoPresenter extends BasePresenter<ShareInfoContract.ShareInfoView> implements ShareInfoContract.IShareInfoPresenter {

    public ShareInfoPresenter(ShareInfoContract.ShareInfoView mView) {
        super(mView);
    }

    @Override
    public void getShareInfo() {
        // The request carries no parameters; the map stays empty.
        ArrayMap<String, Object> body = new ArrayMap<>();
        // apply() is composed before subscribing, and RequestCallBack splits the outcome into
        // onSuccess with the parsed DTO or onFailure with codes and a message.
        getApiServiceV2(ApiService.class).shareInfo(body).compose(apply()).subscribe(new RequestCallBack<ShareInfoDto>() {
            @Override
            public void onSuccess(ShareInfoDto shareInfoDto, String msg) {
                if (mView!=null) {
                    mView.getShareInfoSuccess(shareInfoDto);
                }
            }

            @Override
            public void onFailure(int errCode, int code, String error) {
                if (mView!=null) {
                    mView.getShareInfoError(error);
                }
            }
        });
    }
}
