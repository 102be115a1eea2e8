/*
 * Loads one page of text tags for the signed-in account through the V1 API service. It hands the
 * tags, the page number and the total page count from the response to the view. Failures pass only
 * the server message to the view's error method.
 */
package com.pellebex.common.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.bean.TextLabelDto;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.TextTagContract;

import java.util.HashMap;
import java.util.Map;

public class TextTagPresenter extends BasePresenter<TextTagContract.TextTagView> implements TextTagContract.ITextTagPresenter {
    public TextTagPresenter(TextTagContract.TextTagView view) {
        super(view);
    }

    @Override
    public void getTextTag(int page) {
        Map<String, Object> map = new HashMap<>();
        // The page number is sent as given, with no range check.
        map.put("page", page);
        // The current account's uid is read at call time, so each page request uses whichever
        // account is signed in at that moment.
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());

        getApiServiceV1(ApiService.class)
                .getTextTag(map)
                .compose(apply())
                .subscribe(new RequestCallBack<TextLabelDto>() {
                    @Override
                    public void onSuccess(TextLabelDto o, String message) {
                        if (mView != null) {
                            mView.getTextTagSuccess(o.getTags(), o.getPage(), o.getTotalpage());
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.getTextTagError(message);
                        }
                    }
                });
    }
}
