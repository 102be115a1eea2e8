/*
 * Fetches one page of friends' Tiezi posts and passes the list or the failure message to the view.
 * The fixed q and do values select the request, and only the page number varies. The request goes
 * through getApiServiceV1 and the shared apply() transformer.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.FriendDynamicContract;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendDynamicPresenter extends BasePresenter<FriendDynamicContract.FriendDynamicView> implements FriendDynamicContract.IFriendDynamicPresenter {

    public FriendDynamicPresenter(FriendDynamicContract.FriendDynamicView view) {
        super(view);
    }

    /**
     * Unlike the paged-callback presenters, this one uses a plain RequestCallBack, so no PageDto
     * reaches the view. Callers must decide when to stop paging from the list itself.
     */
    @Override
    public void getFriendDynamic(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("q", "weibo");
        map.put("do", "filterweibo");
        map.put("page", page);
        getApiServiceV1(ApiService.class)
                .getFriendDynamic(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<Tiezi>>() {
                    @Override
                    public void onSuccess(List<Tiezi> result, String message) {
                        // A null mView means the result is discarded.
                        if (mView != null) {
                            mView.getFriendDynamicSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getFriendDynamicError(message);
                        }
                    }
                });
    }
}
