/*
 * Requests a user's list of posts (Tiezi) through the V1 API service and passes the list or the
 * failure message to the view. The request is keyed only by uid, with fixed "a" and "type"
 * entries. Each call is independent; the presenter stores nothing between requests.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.PersonalDynamicContract;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalDynamicPresenter extends BasePresenter<PersonalDynamicContract.PersonalDynamicView> implements PersonalDynamicContract.IPersonalDynamicPresenter {

    public PersonalDynamicPresenter(PersonalDynamicContract.PersonalDynamicView view) {
        super(view);
    }


    @Override
    public void getPersonalDynamic(String uid) {
        // No page is sent, so every call for a user builds the same request. Getting more pages
        // would need a new parameter here.
        Map<String,Object> map=new HashMap<>();
        map.put("a","friend");
        map.put("type","attention");
        map.put("uid",uid);
        getApiServiceV1(ApiService.class)
                .getPersonalDynamic(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<Tiezi>>() {
                    @Override
                    public void onSuccess(List<Tiezi> result, String message) {
                        if (mView != null) {
                            // The result is forwarded as received; an empty list reaches the view
                            // like any other and is not treated as an error here.
                            mView.getPersonalDynamicSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            // Only the message is passed on; type and code are dropped, so the
                            // view cannot tell failures apart by code.
                            mView.getPersonalDynamicError(message);
                        }
                    }
                });
    }
}
