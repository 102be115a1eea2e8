/*
 * Fetches the current user's level information with an empty parameter map and forwards the
 * UserLevelInfo, or the error message, to the view.
 */
package com.pellebex.levelgame.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.levelgame.model.dto.UserLevelInfo;
import com.pellebex.levelgame.model.net.ApiService;
import com.pellebex.levelgame.mvp.contract.UserLevelInfoContract;

import java.util.IdentityHashMap;
import java.util.Map;

public class UserLevelInfoPresenter extends BasePresenter<UserLevelInfoContract.UserLevelInfoView>
        implements UserLevelInfoContract.IUserLevelInfoPresenter {
    public UserLevelInfoPresenter(UserLevelInfoContract.UserLevelInfoView view) {
        super(view);
    }

    @Override
    public void getLevelInfo() {
        // No parameters are added, so the request identifies the user only through what the
        // network layer attaches.
        Map<String, Object> params = new IdentityHashMap<>();
        getApiServiceV2(ApiService.class)
                .<UserLevelInfo>userLevelInfo(params)
                .compose(apply())
                .subscribe(new RequestCallBack<UserLevelInfo>() {
                    @Override
                    public void onSuccess(UserLevelInfo items, String msg) {
                        if (mView != null) {
                            // The result is forwarded as received, including a null body, and only
                            // while the view is still attached.
                            mView.getLevelInfoSuccess(items);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String errMsg) {
                        if (mView != null) {
                            mView.getLevelInfoError(errMsg);
                        }
                    }
                });

    }
}
