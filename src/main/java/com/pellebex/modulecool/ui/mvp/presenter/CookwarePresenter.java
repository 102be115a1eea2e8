/*
 * Fetches the cookware list through the getCookType endpoint and passes it to the bound view.
 * getCookware sends an empty parameter map, runs the call through apply(), and routes the list or
 * the failure message to the view.
 */
package com.pellebex.modulecool.ui.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.modulecool.model.dto.CookwareDto;
import com.pellebex.modulecool.model.net.ApiService;
import com.pellebex.modulecool.ui.mvp.contract.CookwareContract;

import java.util.IdentityHashMap;
import java.util.List;

public class CookwarePresenter extends BasePresenter<CookwareContract.CookwareView> implements CookwareContract.ICookwarePresenter {
    public CookwarePresenter(CookwareContract.CookwareView view) {
        super(view);
    }

    @Override
    public void getCookware() {
        // The map stays empty, so the request carries no parameters.
        IdentityHashMap<String, Object> params = new IdentityHashMap<>();
        getApiServiceV2(ApiService.class)
                .getCookType(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<CookwareDto>>() {
                    @Override
                    public void onSuccess(List<CookwareDto> data, String msg) {
                        // mView is read when the response arrives, so it is checked for null
                        // before use.
                        if (mView != null) {
                            mView.getCookwareSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errno, int errcode, String msg) {
                        if (mView != null) {
                            mView.getCookwareError(msg);
                        }
                    }
                });
    }
}
