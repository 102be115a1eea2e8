/*
 * Fetches one page of the account's fan list and hands it to the view as UserInfo objects along
 * with paging info. The query is sent through getApiServiceV1 and the shared apply() transformer.
 * The callback converts the map-shaped payload before calling the view.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.PageRequestCallback;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.FansContract;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.PageDto;

import java.util.HashMap;
import java.util.Map;

public class FansPresenter extends BasePresenter<FansContract.FansView> implements FansContract.IFansPresenter {

    public FansPresenter(FansContract.FansView view) {
        super(view);
    }

    /**
     * Uses a=friend with type "attentioned"; page is sent as an int.
     */
    @Override
    public void getMyFans(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("a", "friend");
        map.put("type", "attentioned");
        map.put("page", page);
        getApiServiceV1(ApiService.class)
                .getMyFans(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<Map<String, Object>, PageDto>() {
                    @Override
                    public void onSuccess(Map<String, Object> result, PageDto page) {
                        if (mView != null) {
                            // The payload arrives as a Map; JsonUtil.mapToList is called with
                            // UserInfo.class, and its list is passed on with the PageDto.
                            mView.getMyFansSuccess(JsonUtil.mapToList(result, UserInfo.class), page);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getMyFansError(message);
                        }
                    }
                });
    }
}
