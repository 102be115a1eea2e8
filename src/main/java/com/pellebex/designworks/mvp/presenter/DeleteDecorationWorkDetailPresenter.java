/*
 * Sends a delete request for one decoration work and reports the outcome to the attached view.
 * deleteDecorationWork builds the request through getDeleteApi and runs it through the base
 * presenter's apply() transformer. Success becomes deleteDecorationWorkSuccess, and failure
 * becomes deleteDecorationWorkError with the server message.
 */
package com.pellebex.designworks.mvp.presenter;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.DeleteDecorationWorkContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DeleteDecorationWorkDetailPresenter extends BasePresenter<DeleteDecorationWorkContract.DeleteDecorationWorkView> implements DeleteDecorationWorkContract.IDeleteDecorationWorkPresenter{
    public DeleteDecorationWorkDetailPresenter(DeleteDecorationWorkContract.DeleteDecorationWorkView view) {
        super(view);
    }

    private Observable<JsonResult<Object>> getDigApi(String pid) {
        Map<String,Object> map = new HashMap<>();
        map.put("pid",pid);

        ApiService apiService = getApiServiceV2(ApiService.class);
        return apiService.digDesignDecorationWork(map);
    }

    @Override
    public void deleteDecorationWork(String pid) {
        // Nothing is returned here; the result arrives only through the view callbacks. Each
        // callback is skipped when mView is null, so a request that ends after the view is gone is
        // dropped.
        getDeleteApi(pid)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            mView.deleteDecorationWorkSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            mView.deleteDecorationWorkError(msg);
                        }
                    }
                });
    }

    /**
     * The work id goes under the single key "pid", and a fresh map is built on each call.
     */
    private Observable<JsonResult<Object>> getDeleteApi(String pid) {
        Map<String,Object> map = new HashMap<>();
        map.put("pid",pid);

        ApiService apiService = getApiServiceV2(ApiService.class);
        return apiService.deleteDesignDecorationWork(map);
    }
}
