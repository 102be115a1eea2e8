/*
 * Fetches the bookcase settings of a given user and sends a like for another user's bookcase. Both
 * requests include a fixed "sign" parameter. likeBookcase also reads the signed-in uid from
 * AccountInfoManager at call time, so it depends on an account being current. Results flow through
 * getApiServiceV1, apply() and a RequestCallBack to the view's matching success or error method.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.ShujiaInfoDto;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.BookcaseConfigContract;
import com.pellebex.common.model.auth.AccountInfoManager;

import java.util.HashMap;
import java.util.Map;

public class BookcaseConfigPresenter extends BasePresenter<BookcaseConfigContract.BookcaseConfigView> implements BookcaseConfigContract.IBookcaseConfigPresenter {
    public BookcaseConfigPresenter(BookcaseConfigContract.BookcaseConfigView mView) {
        super(mView);
    }

    @Override
    public void getBookcaseConfig(String uid) {
        Map<String, Object> params = new HashMap<>();
        // The uid is taken from the caller rather than from the current account, unlike
        // getBookcaseInfo in BookcasePresenter.
        params.put("uid", uid);
        params.put("sign", "YOUR_BOOKCASE_SIGN");
        getApiServiceV1(ApiService.class).shujiaRankInfo(params)
                .compose(apply())
                .subscribe(new RequestCallBack<ShujiaInfoDto>() {
                    @Override
                    public void onSuccess(ShujiaInfoDto shujiaInfoDto, String s) {
                        if (mView != null) {
                            mView.getBookcaseConfigSuccess(shujiaInfoDto);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.getBookcaseConfigError(s);
                        }
                    }
                });
    }

    @Override
    public void likeBookcase(String likeUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("likeuid", likeUid);
        params.put("sign", "YOUR_BOOKCASE_SIGN");
        // Two user ids go out. likeuid names the bookcase being liked, and uid is the current
        // account read at this moment, so the like is sent as whichever account is current when
        // the method runs.
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV1(ApiService.class).likeBookcase(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    // The response body is ignored; success only triggers likeBookcaseSuccess with
                    // no arguments.
                    @Override
                    public void onSuccess(Object o, String s) {
                        if (mView != null) {
                            mView.likeBookcaseSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.likeBookcaseError(s);
                        }
                    }
                });
    }
}
