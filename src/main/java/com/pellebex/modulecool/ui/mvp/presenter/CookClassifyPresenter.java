/*
 * Fetches the material classification list from the server and passes it to the bound view.
 * getClassify sends an empty parameter map, runs the call through apply(), and routes the list or
 * the failure message to the view.
 */
package com.pellebex.modulecool.ui.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.modulecool.model.dto.MaterialClassifyDto;
import com.pellebex.modulecool.model.net.ApiService;
import com.pellebex.modulecool.ui.mvp.contract.CookClassifyContract;

import java.util.IdentityHashMap;
import java.util.List;

public class CookClassifyPresenter extends BasePresenter<CookClassifyContract.CookClassifyView> implements CookClassifyContract.ICookClassifyPresenter {
    public CookClassifyPresenter(CookClassifyContract.CookClassifyView view) {
        super(view);
    }

    @Override
    public void getClassify() {
        // The map stays empty, so the request carries no parameters.
        IdentityHashMap<String, Object> params = new IdentityHashMap<>();
        getApiServiceV2(ApiService.class)
                .getCookClassify(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<MaterialClassifyDto>>() {
                    @Override
                    public void onSuccess(List<MaterialClassifyDto> data, String msg) {
                        // mView is read when the response arrives, so it is checked for null
                        // before each call.
                        if (mView!=null) {
                            mView.getClassifySuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errno, int errcode, String msg) {
                        if (mView!=null) {
                            mView.getClassifyError(msg);
                        }
                    }
                });
    }
}
