/*
 * Requests the ad configuration from the v2 API service and hands the parsed AdConfigDto to the
 * view, or passes the failure message to the view on error.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.AdConfigDto;
import com.pellebex.designlevel.mvp.contract.AdConfigContract;

import java.util.HashMap;
import java.util.Map;

public class AdConfigPresenter extends BasePresenter<AdConfigContract.AdConfigView> implements AdConfigContract.IAdConfigPresenter {

    public AdConfigPresenter(AdConfigContract.AdConfigView view) {
        super(view);
    }

    @Override
    public void adConfig() {
        // The request carries no parameters, but an empty map is still passed because the adConfig
        // call takes one.
        Map<String, Object> params = new HashMap<>();
        getApiServiceV2(ApiService.class)
                .adConfig(params)
                .compose(apply())
                .subscribe(new RequestCallBack<AdConfigDto>() {
                    @Override
                    public void onSuccess(AdConfigDto data, String message) {
                        // Both callbacks check mView for null before using it, so a response that
                        // arrives with no view set is dropped instead of throwing.
                        if (mView != null) {
                            mView.adConfigSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int request, int responseCode, String message) {
                        if (mView != null) {
                            mView.adConfigError(message);
                        }
                    }
                });
    }
}
