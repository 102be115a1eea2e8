/*
 * Requests share information with an empty parameter map and passes the resulting ShareInfoDto, or
 * the failure message, to the view while it is still attached.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.designlevel.mvp.contract.ShareInfoContract;

public class ShareInfoPresenter extends BasePresenter<ShareInfoContract.ShareInfoView> implements ShareInfoContract.IShareInfoPresenter {


    public ShareInfoPresenter(ShareInfoContract.ShareInfoView shareInfoView) {
        super(shareInfoView);
    }

    @Override
    public void getShareInfo() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        getApiServiceV2(ApiService.class)
                .shareInfo(params)
                .compose(apply())
                .subscribe(new RequestCallBack<ShareInfoDto>() {
                    // The DTO is handed to the view exactly as the callback delivers it.
                    @Override
                    public void onSuccess(ShareInfoDto shareInfoDto, String msg) {
                        if (mView != null) {
                            mView.getShareInfoSuccess(shareInfoDto);
                        }
                    }

                    // Only the message reaches the view, while the status and code values go
                    // unused.
                    @Override
                    public void onFailure(int status, int code, String msg) {
                        if (mView != null) {
                            mView.getShareInfoError(msg);
                        }
                    }
                });
    }
}
