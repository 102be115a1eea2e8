/*
 * Fetches one page of the accounts the user follows and gives the view UserInfo objects plus
 * paging info. The query goes through getApiServiceV1 and the shared apply() transformer. The
 * callback converts the map-shaped payload before calling the view.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.PageRequestCallback;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.FollowerContract;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.PageDto;

import java.util.HashMap;
import java.util.Map;

public class MyFollowPresenter extends BasePresenter<FollowerContract.FollowerView> implements FollowerContract.IFollowerPresenter {

    public MyFollowPresenter(FollowerContract.FollowerView view) {
        super(view);
    }

    /**
     * Sends a=friend with type "attention" to the getMyFollows endpoint.
     */
    @Override
    public void getMyFollowers(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("a", "friend");
        map.put("type", "attention");
        // The page is sent as its decimal string, so page 2 becomes "2"; the other presenters put
        // the int itself.
        map.put("page", String.valueOf(page));
        getApiServiceV1(ApiService.class)
                .getMyFollows(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<Map<String, Object>, PageDto>() {
                    @Override
                    public void onSuccess(Map<String, Object> result, PageDto page) {
                        if (mView != null) {
                            // JsonUtil.mapToList is called with UserInfo.class on the map payload,
                            // and its list is passed on with the PageDto.
                            mView.getMyFollowersSuccess(JsonUtil.mapToList(result, UserInfo.class), page);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getMyFollowersError(message);
                        }
                    }
                });
    }
}
