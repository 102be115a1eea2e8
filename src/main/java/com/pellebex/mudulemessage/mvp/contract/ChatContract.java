package com.pellebex.mudulemessage.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.mudulemessage.model.dto.ChatListDto;

/**
 * Contract between the chat screen and its presenter.
 */
public interface ChatContract {

    interface IChatPresenter {
        /**
         * 获取聊天记录
         * @param userId 对方uid
         * @param mid 会话id, 可为空
         * @param page 页码
         * @param scrollBottom 回传给 view, 是否滚到底部
         */
        void getMessageList(String userId, String mid, int page, boolean scrollBottom);

        /**
         * 删除会话
         */
        void deleteConversation(String mid, String userId);
    }

    interface ChatView extends BaseView {
        void getMessageListSuccess(ChatListDto data, boolean scrollBottom);

        void getMessageListError(int code, String msg);

        void deleteConversationSuccess(Object o);

        void deleteConversationError(String msg);
    }
}
