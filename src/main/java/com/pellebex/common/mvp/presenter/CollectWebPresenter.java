/*
 * Sends an add-collection request through the v1 API service and reports back to the view. A
 * successful answer calls addCollectionSuccess, and a failed one calls addCollectionError with the
 * message.
 */
package com.pellebex.common.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.CollectWebContract;

import java.util.Map;

/**
 * Posts the caller's params (job=add, title, url, uid) to the web collection path.
 */
public class CollectWebPresenter extends BasePresenter<CollectWebContract.CollectWebView> implements CollectWebContract.ICollectWebPresenter {

    public CollectWebPresenter(CollectWebContract.CollectWebView view) {
        super(view);
    }

    @Override
    public void addCollection(Map<String, String> params) {
        // The call passes through apply() before subscribing, and the callback turns the answer
        // into exactly one of the two view calls.
        getApiServiceV1(ApiService.class)
                .addCollection(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result, String message) {
                        // The view field is checked at answer time because it can be null by then,
                        // and the answer is then dropped.
                        if (mView != null) {
                            mView.addCollectionSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            // Only the message reaches the view; the failure type and code are not
                            // passed on.
                            mView.addCollectionError(message);
                        }
                    }
                });
    }
}
