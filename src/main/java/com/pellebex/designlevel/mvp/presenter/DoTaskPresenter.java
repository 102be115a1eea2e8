/*
 * Reports a plan decorator task for the given pid to the server; the outcome is not passed
 * anywhere.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.mvp.contract.DoTaskContract;

import java.util.HashMap;
import java.util.Map;

public class DoTaskPresenter extends BasePresenter<DoTaskContract.DoTaskView> implements DoTaskContract.IDoTaskPresenter {

    public DoTaskPresenter(final DoTaskContract.DoTaskView view) {
        super(view);
    }

    @Override
    public void doTask(String pid) {
        Map<String, Object> params = new HashMap<>();
        // The pid is the only parameter and is sent unchecked under "pid".
        params.put("pid", pid);
        getApiServiceV2(ApiService.class)
                .doPlanDecorator(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    // Both callbacks are empty, so success and failure look the same to the caller
                    // and the view is never notified.
                    @Override
                    public void onSuccess(Object data, String message) {

                    }

                    @Override
                    public void onFailure(int request, int responseCode, String message) {

                    }
                });
    }
}
