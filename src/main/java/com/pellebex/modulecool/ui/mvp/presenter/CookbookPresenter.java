/*
 * Requests one page of the cookbook list and passes it to the bound view. getCookbook sends the
 * page number, runs the call through apply(), and routes the CookbookListDto or the failure
 * message to the view.
 */
package com.pellebex.modulecool.ui.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.modulecool.model.dto.CookbookListDto;
import com.pellebex.modulecool.model.net.ApiService;
import com.pellebex.modulecool.ui.mvp.contract.CookbookContract;

import java.util.IdentityHashMap;
import java.util.Map;

public class CookbookPresenter extends BasePresenter<CookbookContract.CookbookView> implements CookbookContract.ICookbookPresenter {
    public CookbookPresenter(CookbookContract.CookbookView view) {
        super(view);
    }

    @Override
    public void getCookbook(int page) {
        Map<String, Object> params = new IdentityHashMap<>();
        // page is sent as given; no range check happens here.
        params.put("page", page);
        getApiServiceV2(ApiService.class)
                .cookbookList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<CookbookListDto>() {
                    @Override
                    public void onSuccess(CookbookListDto data, String msg) {
                        // mView is read when the response arrives, so it is checked for null
                        // before use.
                        if (mView != null) {
                            mView.getCookbookSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errno, int errcode, String msg) {
                        if (mView != null) {
                            mView.getCookbookError(msg);
                        }
                    }
                });
    }
}
