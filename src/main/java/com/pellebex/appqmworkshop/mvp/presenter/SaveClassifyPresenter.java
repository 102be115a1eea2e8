/*
 * Loads the categories a saved design work can be filed under: an empty-parameter request whose
 * DesignWorkClassifyDto list goes straight to getSaveClassifySuccess, with failures reported
 * through getSaveClassifyError.
 */
package com.pellebex.appqmworkshop.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.appqmworkshop.model.api.ApiService;
import com.pellebex.appqmworkshop.model.dto.DesignWorkClassifyDto;
import com.pellebex.appqmworkshop.mvp.contract.SaveClassifyContract;

import java.util.List;

public class SaveClassifyPresenter extends BasePresenter<SaveClassifyContract.SaveClassifyView> implements SaveClassifyContract.ISaveClassifyPresenter {
    public SaveClassifyPresenter(SaveClassifyContract.SaveClassifyView mView) {
        super(mView);
    }

    @Override
    public void getSaveClassify() {
        // Nothing is put into the map, so the request sends no parameters of its own.
        ArrayMap<String, Object> map = new ArrayMap<>();
        getApiServiceV2(ApiService.class).getSaveClassify(map).compose(apply()).subscribe(new RequestCallBack<List<DesignWorkClassifyDto>>() {
            @Override
            public void onSuccess(List<DesignWorkClassifyDto> data, String message) {
                // Delivery depends only on mView being non-null; the list is not checked before it
                // is passed on.
                if (mView != null) {
                    mView.getSaveClassifySuccess(data);
                }
            }

            @Override
            public void onFailure(int code, int subCode, String msg) {
                if (mView != null) {
                    mView.getSaveClassifyError(msg);
                }
            }
        });
    }
}
