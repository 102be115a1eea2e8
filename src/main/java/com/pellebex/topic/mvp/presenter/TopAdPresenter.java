/*
 * Loads the book stack advertisement and passes it, or an error message, to the ad view.
 */
package com.pellebex.topic.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;
import com.pellebex.topic.model.net.ApiService;
import com.pellebex.topic.mvp.contract.TopAdContract;

import java.util.Map;

public class TopAdPresenter extends BasePresenter<TopAdContract.TopAdView> implements TopAdContract.ITopAdPresenter {

    public TopAdPresenter(TopAdContract.TopAdView view) {
        super(view);
    }

    @Override
    public void getAd() {
        // A single fixed entry, job=ad, is the only form field; action and sign travel in the
        // endpoint's query string.
        Map<String, Object> params = new ArrayMap<>();
        params.put("job", "ad");
        // Uses getApiServiceV1, unlike the other presenters here, which call getApiServiceV2.
        getApiServiceV1(ApiService.class)
                .getBookStackAD(params)
                .compose(apply())
                .subscribe(new RequestCallBack<BookStackADDto>() {
                    @Override
                    public void onSuccess(BookStackADDto ad, String msg) {
                        if (mView != null) {
                            mView.getAdSuccess(ad);
                        }
                    }

                    @Override
                    public void onFailure(int code, int messageCode, String message) {
                        if (mView != null) {
                            mView.getAdError(message);
                        }
                    }
                });
    }
}
