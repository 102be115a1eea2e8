package com.pellebex.mudulemessage.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.mudulemessage.model.dto.ConversationDto;
import com.pellebex.mudulemessage.model.net.ApiService;
import com.pellebex.mudulemessage.mvp.contract.ConversationContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the current account's conversations of one message category, one page at a time.
 */
public class ConversationPresenter extends BasePresenter<ConversationContract.ConversationView> implements ConversationContract.IConversationPresenter {

    public ConversationPresenter(ConversationContract.ConversationView view) {
        super(view);
    }

    @Override
    public void getConversationList(int categoryId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        params.put("categoryid", categoryId);
        params.put("page", page);
        getApiServiceV2(ApiService.class)
                .getConversationList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<ConversationDto>() {
                    @Override
                    public void onSuccess(ConversationDto data, String message) {
                        if (mView != null) {
                            mView.getConversationListSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, int status, String message) {
                        if (mView != null) {
                            mView.getConversationListError(code, message);
                        }
                    }
                });
    }
}
