/*
 * Asks the server about the relation between the current account and another user, and hands the
 * returned string or the failure message to the view. The request carries the signed-in uid from
 * AccountInfoManager, the friend's id and a fixed sign value.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.CheckFriendContract;
import com.pellebex.common.model.auth.AccountInfoManager;

import java.util.HashMap;
import java.util.Map;

public class CheckFriendPresenter extends BasePresenter<CheckFriendContract.CheckFriendView> implements CheckFriendContract.ICheckFriendPresenter {
    public CheckFriendPresenter(CheckFriendContract.CheckFriendView mView) {
        super(mView);
    }

    @Override
    public void checkFriend(String friendId) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        params.put("friendid", friendId);
        params.put("sign", "YOUR_FRIEND_SIGN");
        getApiServiceV1(ApiService.class).checkFriend(params)
                .compose(apply())
                .subscribe(new RequestCallBack<String>() {
                    // The payload string is forwarded as is and the second string passed to
                    // onSuccess is not used, so interpreting the raw value is up to the view.
                    @Override
                    public void onSuccess(String s, String s2) {
                        if (mView != null) {
                            mView.checkFriendSuccess(s);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.checkFriendError(s);
                        }
                    }
                });
    }
}
