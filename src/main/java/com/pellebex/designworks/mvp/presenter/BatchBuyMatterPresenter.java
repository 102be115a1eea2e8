/*
 * Joins a list of matter ids into one comma-separated string and posts it to the batch-buy
 * endpoint of the v2 API service. The outcome goes to the view only while mView is set.
 */
package com.pellebex.designworks.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.BatchBuyMatterContract;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class BatchBuyMatterPresenter extends BasePresenter<BatchBuyMatterContract.BatchBuyMatterView> implements BatchBuyMatterContract.IPBatchBuyMatterPresenter {
    public BatchBuyMatterPresenter(BatchBuyMatterContract.BatchBuyMatterView view) {
        super(view);
    }

    @Override
    public void batchBuyMatter(List<String> ids) {
        // IdentityHashMap compares keys by reference. With the single literal key used here, it
        // acts like an ordinary map.
        Map<String, Object> params = new IdentityHashMap<>();
        StringBuilder builder = new StringBuilder();
        // Every id is followed by a comma, so the string keeps a trailing comma. For example, ids
        // a and b give "a,b,", and an empty list gives an empty string that is still sent. A null
        // list throws here, before any request is made.
        for (String id : ids) {
            builder.append(id).append(",");
        }
        // The joined ids go under the key mids as a single String, not as a list.
        params.put("mids", new String(builder));
        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.batchBuyMatter(params).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object object, String msg) {
                // If mView is null when the response arrives, the result is dropped silently.
                if (mView != null) {
                    mView.batchBuyMatterSuccess();
                }
            }

            @Override
            public void onFailure(int code, int msgCode, String msg) {
                if (mView != null) {
                    mView.batchBuyMatterError(msg);
                }
            }
        });
    }
}
