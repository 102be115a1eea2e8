/*
 * Requests the list of design categories with an empty parameter map and forwards the resulting
 * DesignClassifyDto list unchanged to the view, or the failure message to getDesignClassifyError.
 */
package com.pellebex.appqmworkshop.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.appqmworkshop.model.api.ApiService;
import com.pellebex.appqmworkshop.model.dto.DesignClassifyDto;
import com.pellebex.appqmworkshop.mvp.contract.DesignContract;

import java.util.List;

public class DesignPresenter extends BasePresenter<DesignContract.DesignView> implements DesignContract.IDesignPresenter {
    public DesignPresenter(DesignContract.DesignView mView) {
        super(mView);
    }

    @Override
    public void getDesignClassify() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        getApiServiceV2(ApiService.class).getDesignClassify(map).compose(apply()).subscribe(new RequestCallBack<List<DesignClassifyDto>>() {
            @Override
            public void onSuccess(List<DesignClassifyDto> data, String message) {
                // Both callbacks check mView first, so a reply that arrives with no view attached
                // is dropped; data itself is passed on without a null check.
                if (mView != null) {
                    mView.getDesignClassifySuccess(data);
                }
            }

            @Override
            public void onFailure(int code, int subCode, String msg) {
                if (mView != null) {
                    mView.getDesignClassifyError(msg);
                }
            }
        });
    }
}
