/*
 * Sends a message from the signed-in account to one receiver through the V2 API service and logs
 * each outcome. The view may be a plain empty send-message view, as FollowPresenter supplies. Only
 * a view that is also a SendMessageView gets success or error callbacks, so other holders fire and
 * forget.
 */
package com.pellebex.common.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.SendMessageContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendMessagePresenter extends BasePresenter<SendMessageContract.EmptySendMessageView> implements SendMessageContract.ISendMessagePresenter {

    public SendMessagePresenter(SendMessageContract.EmptySendMessageView view) {
        super(view);
    }

    @Override
    public void sendMessage(String title, String content, int categoryId, String receiveUid) {
        getSendApi(title, content, categoryId, receiveUid)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String message) {
                        QLog.e("消息发送成功" + content);
                        if (mView != null && mView instanceof SendMessageContract.SendMessageView) {
                            ((SendMessageContract.SendMessageView)mView).sendMessageSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        QLog.e("消息发送成功" + content);
                        if (mView != null && mView instanceof SendMessageContract.SendMessageView) {
                            ((SendMessageContract.SendMessageView)mView).sendMessageError(message);
                        }
                    }
                });
    }

    @Override
    public void sendMessage(String title, String content, int categoryId, List<String> receiveUids) {

    }

    /**
     * The title is included only when it is non-empty. Content, category id, the current account's
     * uid as sender and the receiver uid are always put into the map, even if null. For example,
     * sendMessage(null, "x", 9, "42") sends content "x", categoryid 9, create_uid and receive_uid
     * "42", with no title key.
     */
    private Observable<JsonResult<Object>> getSendApi(String title, String content, int categoryId, String receiveUid) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        map.put("content", content);
        map.put("categoryid", categoryId);
        map.put("create_uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        map.put("receive_uid", receiveUid);
        return getApiServiceV2(ApiService.class)
                .sendGameMessage(map);
    }
}
