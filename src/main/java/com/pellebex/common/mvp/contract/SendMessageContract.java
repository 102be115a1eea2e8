package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

import java.util.List;

/**
 * Both sendMessage overloads take a title, content and category id; one sends to a single
 * receiver uid, the other takes a list of receiver uids.
 */
public interface SendMessageContract {

    interface ISendMessagePresenter {
        void sendMessage(String title, String content, int categoryId, String receiveUid);
        void sendMessage(String title, String content, int categoryId, List<String> receiveUids);
    }

    interface SendMessageView extends EmptySendMessageView {
        void sendMessageSuccess();
        void sendMessageError(String msg);
    }

    /**
     * Declares no callbacks of its own. SendMessageView adds the success and error ones.
     */
    interface EmptySendMessageView extends BaseView {
    }
}
