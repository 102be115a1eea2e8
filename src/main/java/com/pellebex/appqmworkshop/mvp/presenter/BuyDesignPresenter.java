/*
 * Buys one decoration: buyDesign posts its mid, and on success marks the same DecorationDto as
 * paid and tells the view which list position changed, so the view can refresh that row from the
 * changed object.
 */
package com.pellebex.appqmworkshop.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.appqmworkshop.model.api.ApiService;
import com.pellebex.appqmworkshop.mvp.contract.BuyDesignContract;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.util.Map;

public class BuyDesignPresenter extends BasePresenter<BuyDesignContract.DesignView> implements BuyDesignContract.IBuyDesignPresenter {
    public BuyDesignPresenter(BuyDesignContract.DesignView mView) {
        super(mView);
    }

    @Override
    public void buyDesign(final DecorationDto decoration,final int position) {
        Map<String, Object> map = new ArrayMap<>();
        // Only mid identifies the item to the server; position never leaves the client and is only
        // echoed back to the view.
        map.put("mid", decoration.getMid());
        getApiServiceV2(ApiService.class).buyDesign(map).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                if (mView != null) {
                    // Changes the caller's object in place, and only when a view is attached;
                    // ifpay becomes "1" before the view is notified, so the refreshed row already
                    // reads the paid state.
                    decoration.setIfpay("1");
                    mView.buyDesignSuccess(position);
                }
            }

            @Override
            public void onFailure(int code, int subCode, String msg) {
                if (mView != null) {
                    mView.buyDesignError(msg);
                }
            }
        });
    }
}
