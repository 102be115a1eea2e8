/*
 * Fetches one page of ListProduct items for the current account and dtype, then passes the list or
 * the failure message to the view. The request goes through getApiServiceV1 and the shared apply()
 * transformer.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.MyLikerContract;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.qmlikecommon.model.dto.ListProduct;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLikerPresenter extends BasePresenter<MyLikerContract.MyLikerView> implements MyLikerContract.IMyLikerPresenter {

    public MyLikerPresenter(MyLikerContract.MyLikerView view) {
        super(view);
    }

    /**
     * dtype and page come from the caller, but uid is always the current account's, read at call
     * time. The result carries no paging info.
     */
    @Override
    public void getMyLikers(String dtype, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("dtype", dtype);
        map.put("page", page);
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV1(ApiService.class)
                .getMyLiker(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<ListProduct>>() {
                    @Override
                    public void onSuccess(List<ListProduct> result, String message) {
                        if (mView != null) {
                            // A null mView means the list is discarded.
                            mView.getMyLikersSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getMyLikersError(message);
                        }
                    }
                });
    }
}
