/*
 * Lists albums of a given dtype one page at a time, and deletes either an owned album or a
 * collected album by zid, reporting each outcome to the view. Every method builds a parameter map
 * and calls the ApiService from getApiServiceV1 through the shared apply() transformer. Each
 * callback maps success or failure to its own view method. The two delete methods send identical
 * maps and differ only in the endpoint called and the view callbacks used.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.Zhuanji;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.MyAlbumContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAlbumPresenter extends BasePresenter<MyAlbumContract.MyAlbumView> implements MyAlbumContract.IMyAlbumPresenter {

    public MyAlbumPresenter(MyAlbumContract.MyAlbumView view) {
        super(view);
    }

    /**
     * a is fixed to "zhuanji"; dtype and page pass through, and the view receives the Zhuanji list
     * without paging info.
     */
    @Override
    public void getMyAlbum(String dtype, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("a", "zhuanji");
        map.put("dtype", dtype);
        map.put("page", page);
        getApiServiceV1(ApiService.class)
                .getMyAlbum(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<Zhuanji>>() {
                    @Override
                    public void onSuccess(List<Zhuanji> result, String message) {
                        if (mView != null) {
                            mView.getMyAlbumSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getMyAlbumError(message);
                        }
                    }
                });
    }

    /**
     * position is not sent to the server. The success callback captures it and hands it back, so
     * the view knows which row the deleted zid occupied.
     */
    @Override
    public void deleteAlbum(String zid, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", "del");
        map.put("zid", zid);
        getApiServiceV1(ApiService.class)
                .deleteAlbum(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result, String message) {
                        if (mView != null) {
                            // The same position given to the call is reported, so if the list
                            // changed while the request was running it may point to a different
                            // row.
                            mView.deleteAlbumSuccess(position);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.deleteAlbumError(message);
                        }
                    }
                });
    }

    /**
     * Sends the same action=del and zid map as deleteAlbum but through deleteCollectedAlbum, so a
     * collected album is removed by a different endpoint.
     */
    @Override
    public void deleteCollectedAlbum(String zid, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", "del");
        map.put("zid", zid);
        getApiServiceV1(ApiService.class)
                .deleteCollectedAlbum(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result, String message) {
                        if (mView != null) {
                            // position is echoed back exactly as deleteAlbum does it.
                            mView.deleteCollectedAlbumSuccess(position);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.deleteCollectedAlbumError(message);
                        }
                    }
                });
    }
}
