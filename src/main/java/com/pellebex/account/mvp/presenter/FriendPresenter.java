/*
 * Fetches one page of the account's friend list and gives the view FriendDto objects plus paging
 * info. The query goes through getApiServiceV1 and the shared apply() transformer. The callback
 * converts the map-shaped payload into a list before calling the view.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.PageRequestCallback;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.FriendDto;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.FriendContract;
import com.pellebex.common.model.dto.PageDto;

import java.util.HashMap;
import java.util.Map;

public class FriendPresenter extends BasePresenter<FriendContract.FriendView> implements FriendContract.IFriendPresenter {

    public FriendPresenter(FriendContract.FriendView view) {
        super(view);
    }

    /**
     * Sends a=friend with type "attention"; the other friend-list presenters differ only in these
     * values and the target class.
     */
    @Override
    public void getMyFriends(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("a", "friend");
        map.put("type", "attention");
        map.put("page", page);
        getApiServiceV1(ApiService.class)
                .getMyFriends(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<Map<String, Object>, PageDto>() {
                    @Override
                    public void onSuccess(Map<String, Object> result, PageDto page) {
                        if (mView != null) {
                            // JsonUtil.mapToList is called with FriendDto.class on the map
                            // payload, and the returned list is passed to the view together with
                            // the PageDto.
                            mView.getMyFriendsSuccess(JsonUtil.mapToList(result, FriendDto.class), page);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getMyFriendsError(message);
                        }
                    }
                });
    }
}
