/*
 * Fetches banner entries and converts the raw response map into BannerDto objects. Only banners
 * that have a picture are passed to the view; failures reach the view as a message.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.BannerDto;
import com.pellebex.designlevel.mvp.contract.BannerContract;

import java.util.List;
import java.util.Map;

public class BannerPresenter extends BasePresenter<BannerContract.BannerView> implements BannerContract.IBannerPresenter {

    public BannerPresenter(BannerContract.BannerView view) {
        super(view);
    }

    @Override
    public void getBanner() {
        Map<String, Object> params = new ArrayMap<>();
        getApiServiceV2(ApiService.class)
                .getBanner(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Map<String, Object>>() {
                    @Override
                    public void onSuccess(Map<String, Object> data, String message) {
                        if (mView != null) {
                            // The conversion runs only when a view exists, so with mView null the
                            // response is discarded untouched.
                            List<BannerDto> bannerDtos = JsonUtil.mapToList(data, BannerDto.class);
                            for (int i = 0; i < bannerDtos.size(); i++) {
                                // Entries whose picture is null or empty are removed from the list
                                // in place.
                                if (TextUtils.isEmpty(bannerDtos.get(i).getPic())) {
                                    bannerDtos.remove(i);
                                    // Stepping i back means the element that slid into slot i is
                                    // checked as well. For [a, empty, empty, b], index 1 is
                                    // removed, index 1 is checked again and also removed, leaving
                                    // [a, b].
                                    i--;
                                }
                            }
                            mView.getBannerSuccess(bannerDtos);
                        }
                    }

                    @Override
                    public void onFailure(int request, int responseCode, String message) {
                        if (mView != null) {
                            mView.getBannerError(message);
                        }
                    }
                });
    }
}
