/*
 * Loads one page of the current account's collected web entries and deletes a chosen set of them,
 * reporting each outcome to the view. Both methods build a parameter map and send it through the
 * ApiService from getApiServiceV1. The result then passes through the shared apply() transformer,
 * and the callback's success or failure is mapped to the matching view method. No state is kept
 * between calls except the view reference inherited from BasePresenter.
 */
package com.pellebex.account.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.PageRequestCallback;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.WebCollectDto;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.ICollectWebContract;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.PageDto;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class CollectWebPresenter extends BasePresenter<ICollectWebContract.CollectWebView> implements ICollectWebContract.ICollectWebPresenter {

    public CollectWebPresenter(ICollectWebContract.CollectWebView view) {
        super(view);
    }

    /**
     * Fetches one page sorted with the fixed DESC order and optionally filtered by keyword; on
     * success the view gets both the list and its PageDto paging info.
     */
    @Override
    public void getCollectWeb(int page, String keyword) {
        Map<String, Object> map = new HashMap<>();
        // Session id and uid are read from AccountInfoManager on each call, so the request carries
        // whichever account is current when it is made.
        map.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        map.put("sign", "YOUR_COLLECT_WEB_SIGN");
        map.put("sort", "DESC");
        map.put("page", page);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the keyword
        // parameter out rather than sending a blank filter.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        getApiServiceV1(ApiService.class)
                .getCollectWeb(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<WebCollectDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<WebCollectDto> result, PageDto page) {
                        // The response arrives after this method has returned, so a null mView at
                        // that point drops the result without calling the view.
                        if (mView != null) {
                            mView.getCollectWebSuccess(result, page);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getCollectWebError(message);
                        }
                    }
                });
    }

    @Override
    public void deleteCollection(List<String> ids) {
        // With a HashMap each equal "ids[]" key would overwrite the previous one, so ids ["3",
        // "7"] would send only "7". Here the map ends with four entries: uid, two ids[] and job.
        // An empty list sends just uid and job.
        Map<String, Object> map = new IdentityHashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        // distinct key instances so each id is sent as a separate "ids[]" entry
        for (String id : ids) {
            map.put(new String("ids[]"), id);
        }
        map.put("job", "del");
        getApiServiceV1(ApiService.class)
                .deleteCollection(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result, String message) {
                        if (mView != null) {
                            mView.deleteCollectionSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.deleteCollectionError(message);
                        }
                    }
                });
    }
}
