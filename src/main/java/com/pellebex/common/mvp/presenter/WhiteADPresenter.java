/*
 * Fetches two string lists from the V1 API, the ad whitelist and the host whitelist, and writes
 * each straight into CacheHelper. Neither request reports back to the view, so other code sees the
 * result only through the cache. A failure is only logged, so the cached list stays as it was.
 */
package com.pellebex.common.mvp.presenter;

import androidx.collection.ArrayMap;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.WhiteADContract;

import java.util.List;

public class WhiteADPresenter extends BasePresenter<WhiteADContract.WhiteView> implements WhiteADContract.IWhiteADPresenter {

    public WhiteADPresenter(WhiteADContract.WhiteView view) {
        super(view);
    }

    @Override
    public void getWhiteAdList() {
        // The request carries an empty parameter map.
        ArrayMap<String, Object> params = new ArrayMap<>();
        getApiServiceV1(ApiService.class).getAdWhite(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        // The whole cached ad list is replaced with the server's list.
                        CacheHelper.setAdWhite(list);
                    }

                    @Override
                    public void onFailure(int errCode, int resCode, String msg) {
                        // The error is logged and the cached ad list is left as it was.
                        QLog.e("TAG", msg);
                    }
                });
    }

    @Override
    public void getHostWhiteList() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        getApiServiceV1(ApiService.class).getAdMainWhite(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        // The cached host list is replaced; a failure below leaves it untouched.
                        CacheHelper.setHostWhite(list);
                    }

                    @Override
                    public void onFailure(int errCode, int resCode, String msg) {
                        QLog.e("TAG", msg);
                    }
                });
    }
}
