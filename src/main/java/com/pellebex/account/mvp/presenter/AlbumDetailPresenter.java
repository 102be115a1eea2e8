/*
 * Loads one page of an album's items and sends a like for an album, each through one request whose
 * outcome goes to the attached view. Both methods follow the same path. They build a parameter
 * map, call the matching ApiService method from the base presenter's getApiServiceV1, pass the
 * stream through apply() and subscribe a RequestCallBack. That callback reports either the parsed
 * result or the failure message. No state is kept between calls, so the view may call either
 * method in any order.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.AlbumDetailContract;
import com.pellebex.qmlikecommon.model.dto.ListProduct;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class AlbumDetailPresenter extends BasePresenter<AlbumDetailContract.AlbumDetailView> implements AlbumDetailContract.IShoppingDetailPresenter {
    public AlbumDetailPresenter(AlbumDetailContract.AlbumDetailView mView) {
        super(mView);
    }

    @Override
    public void getDetail(String zid, int page) {
        // The map is an IdentityHashMap, so keys are compared by reference. Each distinct literal
        // below becomes its own entry, and putting the same literal object twice would replace the
        // earlier value.
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("q", "zhuanji");
        params.put("do", "my");
        params.put("zid", zid);
        params.put("page", page);

        getApiServiceV1(ApiService.class).getAlbumDetail(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<ListProduct>>() {
                    @Override
                    public void onSuccess(List<ListProduct> listProducts, String s) {
                        if (mView != null) {
                            mView.getDetailSuccess(listProducts);
                        }
                    }

                    // Only the message string reaches the view; the two integer codes are dropped,
                    // as in every failure callback here.
                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.getDetailError(s);
                        }
                    }
                });
    }

    @Override
    public void likeAlbum(String tid) {
        Map<String, Object> params = new IdentityHashMap<>();
        // The action key is fixed for album likes; tid is the caller's id passed through
        // unchanged.
        params.put("action", "zhuanji");
        params.put("tid", tid);

        getApiServiceV1(ApiService.class).likeAlbum(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String s) {
                        if (mView != null) {
                            mView.likeAlbumSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.likeAlbumError(s);
                        }
                    }
                });
    }
}
