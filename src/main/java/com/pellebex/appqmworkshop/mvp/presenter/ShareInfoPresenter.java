/*
 * Fetches share information with an empty request and returns it to the view together with the url
 * the caller passed in, or reports the error text through getShareInfoError.
 */
package com.pellebex.appqmworkshop.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.appqmworkshop.model.api.ApiService;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.appqmworkshop.mvp.contract.ShareInfoContract;

public class ShareInfoPresenter extends BasePresenter<ShareInfoContract.ShareInfoView> implements ShareInfoContract.IShareInfoPresenter {
    public ShareInfoPresenter(ShareInfoContract.ShareInfoView mView) {
        super(mView);
    }

    @Override
    public void getShareInfo(final String url) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        getApiServiceV2(ApiService.class).shareInfo(map).compose(apply()).subscribe(new RequestCallBack<ShareInfoDto>() {
            @Override
            public void onSuccess(ShareInfoDto data, String message) {
                if (mView != null) {
                    mView.getShareInfoSuccess(data, url);
                }
            }

            @Override
            public void onFailure(int code, int subCode, String msg) {
                if (mView != null) {
                    mView.getShareInfoError(msg);
                }
            }
        });
    }
}
