/*
 * Reads and updates the bookcase settings. getBookcaseInfo sends the signed-in uid from
 * AccountInfoManager. setBookcaseInfo sends only the sign and the new apply value, so the account
 * it changes is not named in its parameters. Each request goes through getApiServiceV1, apply()
 * and a RequestCallBack that reports success or the failure message to the view.
 */
package com.pellebex.account.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.ShujiaInfoDto;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.BookcaseContract;
import com.pellebex.common.model.auth.AccountInfoManager;

import java.util.HashMap;
import java.util.Map;

public class BookcasePresenter extends BasePresenter<BookcaseContract.BookcaseView> implements BookcaseContract.IBookcasePresenter {
    public BookcasePresenter(BookcaseContract.BookcaseView mView) {
        super(mView);
    }

    @Override
    public void getBookcaseInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "YOUR_BOOKCASE_SIGN");
        // The uid is read at the moment of the call, so the result reflects whichever account
        // AccountInfoManager reports as current then.
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());

        getApiServiceV1(ApiService.class).getBookcaseInfo(params)
                .compose(apply())
                .subscribe(new RequestCallBack<ShujiaInfoDto>() {
                    @Override
                    public void onSuccess(ShujiaInfoDto shujiaInfoDto, String s) {
                        if (mView != null) {
                            mView.getBookcaseInfoSuccess(shujiaInfoDto);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.getBookcaseInfoError(s);
                        }
                    }
                });
    }

    @Override
    public void setBookcaseInfo(int applyValue) {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "YOUR_BOOKCASE_SIGN");
        // The int is turned into a string by concatenation, for example 1 becomes "1". The
        // presenter places no limit on which values are allowed.
        params.put("apply", applyValue + "");
        getApiServiceV1(ApiService.class).setBookcaseInfo(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    // Success carries no data, so the view gets no echo of the stored value;
                    // calling getBookcaseInfo again is the way to read it back.
                    @Override
                    public void onSuccess(Object o, String s) {
                        if (mView != null) {
                            mView.setBookcaseInfoSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.setBookcaseInfoError(s);
                        }
                    }
                });

    }
}
