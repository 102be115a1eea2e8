/*
 * Fetches a page of Tiezi items and deletes one item, forwarding results to the view. Each method
 * fills a parameter map and calls the ApiService from getApiServiceV1 through the shared apply()
 * transformer. The callback then invokes the matching success or error view method. The two
 * methods share no state, so they can be called in any order.
 */
package com.pellebex.account.mvp.presenter;

import androidx.collection.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.DeleteDynamicContract;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import java.util.List;
import java.util.Map;

public class DeleteDynamicPresenter extends BasePresenter<DeleteDynamicContract.DeleteDynamicView> implements DeleteDynamicContract.IDeleteDynamicPresenter {

    public DeleteDynamicPresenter(DeleteDynamicContract.DeleteDynamicView view) {
        super(view);
    }

    /**
     * q is fixed to "article", and see and page are passed through unchanged. The Tiezi list goes
     * to the view without any paging info.
     */
    @Override
    public void getDynamic(String see, int page) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("q", "article");
        map.put("see", see);
        map.put("page", page);
        getApiServiceV1(ApiService.class)
                .getDynamic(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<Tiezi>>() {
                    @Override
                    public void onSuccess(List<Tiezi> result, String message) {
                        if (mView != null) {
                            mView.getDynamicSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getDynamicError(message);
                        }
                    }
                });
    }

    /**
     * job and fid are always sent; selid decides which keys carry tid.
     */
    @Override
    public void deleteDynamic(String job, int fid, int selid, int tid) {
        Map<String, Object> map = new android.util.ArrayMap<>();
        map.put("job", job);
        map.put("fid", fid);
        // A nonzero selid selects the selid[] layout. For example, selid 5 and tid 12 give job,
        // fid, tid=12 and selid[]=5, while selid 0 and tid 12 give job, fid and tidarray[]=12.
        if (selid != 0) {
            map.put("tid", tid);
            map.put("selid[]", selid);
        } else {
            map.put("tidarray[]", tid);
        }
        getApiServiceV1(ApiService.class)
                .deleteDynamic(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result, String message) {
                        if (mView != null) {
                            mView.deleteDynamicSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.deleteDynamicError(message);
                        }
                    }
                });
    }
}
