/*
 * Fetches match info and sends dig requests for match works through the v2 API service, passing
 * each result or failure message to the view while it is set. getMatchInfo sends an empty
 * parameter map, and digMatchWork sends pid and ck.
 */
package com.pellebex.designworks.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.dto.MatchInfoDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.DecoratorMatchContract;

import java.util.HashMap;
import java.util.Map;

public class DecoratorMatchPresenter extends BasePresenter<DecoratorMatchContract.DecoratorMatchView> implements DecoratorMatchContract.IDecoratorMatchPresenter {
    public DecoratorMatchPresenter(DecoratorMatchContract.DecoratorMatchView view) {
        super(view);
    }

    @Override
    public void getMatchInfo() {
        // No keys are added, so the request carries an empty map.
        HashMap<String, Object> params = new HashMap<>();
        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.getMatchInfo(params).compose(apply()).subscribe(new RequestCallBack<MatchInfoDto>() {
            @Override
            public void onSuccess(MatchInfoDto matchInfoDto, String msg) {
                if (mView != null) {
                    mView.getMatchInfoSuccess(matchInfoDto);
                }
            }

            @Override
            public void onFailure(int code, int msgCode, String msg) {
                if (mView != null) {
                    mView.getMatchInfoError(msg);
                }
            }
        });
    }

    @Override
    public void digMatchWork(boolean success, boolean release, String pid, String ck) {
        Map<String, Object> params = new HashMap<>();
        // Only pid and ck reach the server. success and release are captured by the callback and
        // returned unchanged on success.
        params.put("pid", pid);
        params.put("ck", ck);
        ApiService apiService = getApiServiceV2(ApiService.class);
        // A second call while one is still pending starts another request; nothing here cancels or
        // merges them.
        apiService.digMatchWork(params).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object object, String msg) {
                if (mView != null) {
                    // The inner class can read success and release only because they are
                    // effectively final parameters, as Java requires for this capture.
                    mView.digMatchWorkSuccess(success, release);
                }
            }

            @Override
            public void onFailure(int code, int msgCode, String msg) {
                if (mView != null) {
                    // On failure the two flags are dropped, and only the message reaches the view.
                    mView.digMatchWorkError(msg);
                }
            }
        });
    }
}
