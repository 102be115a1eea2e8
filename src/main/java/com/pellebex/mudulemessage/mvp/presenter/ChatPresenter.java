package com.pellebex.mudulemessage.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.mudulemessage.model.dto.ChatListDto;
import com.pellebex.mudulemessage.model.net.ApiService;
import com.pellebex.mudulemessage.mvp.contract.ChatContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads and deletes the conversation between the current account and one user.
 */
public class ChatPresenter extends BasePresenter<ChatContract.ChatView> implements ChatContract.IChatPresenter {

    public ChatPresenter(ChatContract.ChatView view) {
        super(view);
    }

    @Override
    public void getMessageList(String userId, String mid, int page, boolean scrollBottom) {
        Map<String, Object> params = getParams(mid, userId);
        params.put("page", page);
        getApiServiceV2(ApiService.class)
                .getMessageList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<ChatListDto>() {
                    @Override
                    public void onSuccess(ChatListDto data, String message) {
                        if (mView != null) {
                            mView.getMessageListSuccess(data, scrollBottom);
                        }
                    }

                    @Override
                    public void onFailure(int code, int status, String message) {
                        if (mView != null) {
                            mView.getMessageListError(code, message);
                        }
                    }
                });
    }

    @Override
    public void deleteConversation(String mid, String userId) {
        getApiServiceV2(ApiService.class)
                .deleteConversation(getParams(mid, userId))
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String message) {
                        if (mView != null) {
                            mView.deleteConversationSuccess(o);
                        }
                    }

                    @Override
                    public void onFailure(int code, int status, String message) {
                        if (mView != null) {
                            mView.deleteConversationError(message);
                        }
                    }
                });
    }

    /**
     * The current account, the other user and, when known, the conversation id; a chat opened
     * from a user's page has no mid yet, and Retrofit refuses null fields.
     */
    private Map<String, Object> getParams(String mid, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("create_uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        params.put("receive_uid", userId);
        if (!TextUtils.isEmpty(mid)) {
            params.put("mid", mid);
        }
        return params;
    }
}
