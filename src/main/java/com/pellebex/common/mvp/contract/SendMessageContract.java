package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

import java.util.List;

/**
 * The two sendMessage overloads differ only in argument types. One takes user ids, radom and
 * content; the other takes gamehint, game, type and a list.
 */
public interface SendMessageContract {

    interface ISendMessagePresenter {
        void sendMessage(String userId, String toUserId, int radom, String content);
        void sendMessage(String gamehint, String game, int type, List<String> blist);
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
