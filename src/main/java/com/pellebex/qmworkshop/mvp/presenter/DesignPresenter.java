/*
 * Fetches the design category list through the second API service and hands it to the design view.
 * Success passes the list on as it is. Failure passes only the message, so the code and subCode
 * the network callback receives never reach the view.
 */
package com.pellebex.qmworkshop.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.mvp.contract.DesignContract;

import java.util.List;

/**
 * Loads the design categories with no parameters.
 */
public class DesignPresenter extends BasePresenter<DesignContract.DesignView> {
    public DesignPresenter(DesignContract.DesignView mView) {
        super(mView);
    }

    public void getDesignClassify() {
        // An empty ArrayMap is sent as the request parameters, so every call asks for the same
        // unfiltered list.
        getApiServiceV2(ApiService.class).getDesignClassify(new ArrayMap<>()).compose(apply()).subscribe(new RequestCallBack<List<DesignClassifyDto>>() {
            @Override
            public void onSuccess(List<DesignClassifyDto> data, String message) {
                // A null view makes the answer get dropped instead of throwing.
                if (mView != null) {
                    mView.getDesignClassifySuccess(data);
                }
            }

            @Override
            public void onFailure(int code, int subCode, String msg) {
                // Same null guard as the success path; only msg is forwarded.
                if (mView != null) {
                    mView.getDesignClassifyError(msg);
                }
            }
        });
    }
}
