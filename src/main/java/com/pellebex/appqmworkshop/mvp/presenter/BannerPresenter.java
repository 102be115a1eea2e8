/*
 * Fetches the banner list for a view: getBanner sends a request with no parameters, and the
 * callback turns the returned map into BannerDto objects for getBannerSuccess, or passes the
 * failure message to getBannerError.
 */
package com.pellebex.appqmworkshop.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.appqmworkshop.model.api.ApiService;
import com.pellebex.appqmworkshop.model.dto.BannerDto;
import com.pellebex.appqmworkshop.mvp.contract.BannerContract;

import java.util.Map;

public class BannerPresenter extends BasePresenter<BannerContract.BannerView> implements BannerContract.IBannerPresenter {
    public BannerPresenter(BannerContract.BannerView mView) {
        super(mView);
    }

    @Override
    public void getBanner() {
        // The map stays empty, so the request carries no fields of its own.
        ArrayMap<String, Object> map = new ArrayMap<>();
        getApiServiceV2(ApiService.class).getBanner(map).compose(apply()).subscribe(new RequestCallBack<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data, String message) {
                if (mView != null) {
                    // The response arrives as a raw map, so JsonUtil.mapToList converts it into a
                    // list of BannerDto before delivery; nothing is delivered when mView is null.
                    mView.getBannerSuccess(JsonUtil.mapToList(data, BannerDto.class));
                }
            }

            @Override
            public void onFailure(int code, int subCode, String msg) {
                if (mView != null) {
                    mView.getBannerError(msg);
                }
            }
        });

    }
}
