/*
 * Runs a paged username search through the V1 API service and converts the response into UserInfo
 * objects before handing them to the view. The response is typed as Map<String, Object> rather
 * than as a list, so JsonUtil.mapToList does the conversion inside the success callback. A failure
 * forwards only its message.
 */
package com.pellebex.account.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.SearchUserContract;
import com.pellebex.common.model.auth.UserInfo;

import java.util.List;
import java.util.Map;

public class SearchUserPresenter extends BasePresenter<SearchUserContract.SearchUserView> implements SearchUserContract.ISearchUserPresenter {

    public SearchUserPresenter(SearchUserContract.SearchUserView view) {
        super(view);
    }

    @Override
    public void searchUser(String username, int page) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("sign", "SEARCH_USER_SIGN_PLACEHOLDER");
        params.put("username", username);
        params.put("page", page);

        getApiServiceV1(ApiService.class)
                .searchUser(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Map<String, Object>>() {
                    @Override
                    public void onSuccess(Map<String, Object> result, String message) {
                        if (mView != null) {
                            // Conversion happens only when a view is present, so a late response
                            // that arrives after the view is gone is never parsed.
                            List<UserInfo> userInfos = JsonUtil.mapToList(result, UserInfo.class);
    
                            // page is the method argument captured by the callback, so the view
                            // can tell which request these results answer.
                            mView.searchUserSuccess(userInfos, page);
                        }
                    }
    
                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.searchUserError(message);
                        }
                    }
                });
    }
}
