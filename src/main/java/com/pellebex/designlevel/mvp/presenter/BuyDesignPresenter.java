/*
 * Sends a purchase request for one decoration. On success it marks that decoration as paid and
 * returns it to the view with its list position, so the view can refresh that row.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.mvp.contract.BuyDesignContract;

import java.util.Map;

public class BuyDesignPresenter extends BasePresenter<BuyDesignContract.DesignView> implements BuyDesignContract.IBuyDesignPresenter {

    public BuyDesignPresenter(BuyDesignContract.DesignView view) {
        super(view);
    }

    @Override
    public void buyDesign(final DecorationDto decoration, boolean isShareFree, boolean isVideoFree, final int position) {
        Map<String, Object> params = new ArrayMap<>();
        // The item is identified by its mid, and both free flags are sent as strings: "1" when
        // true and "0" when false.
        params.put("mid", decoration.getMid());
        params.put("sharefree", isShareFree ?"1" : "0");
        params.put("adfree", isVideoFree ? "1" : "0");
        getApiServiceV2(ApiService.class)
                .buyDesign(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            // The caller's DecorationDto is changed in place, so any list holding
                            // it sees ifpay "1". This only happens when mView is non-null.
                            decoration.setIfpay("1");
                            // position is not part of the request; it is only carried through to
                            // the view.
                            mView.buyDesignSuccess(decoration, position);
                        }
                    }

                    @Override
                    public void onFailure(int request, int responseCode, String message) {
                        if (mView != null) {
                            mView.buyDesignError(message);
                        }
                    }
                });
    }
}
