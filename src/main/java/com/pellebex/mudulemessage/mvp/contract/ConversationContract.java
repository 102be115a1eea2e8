package com.pellebex.mudulemessage.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.mudulemessage.model.dto.ConversationDto;

/**
 * Contract between a conversation list and its presenter.
 */
public interface ConversationContract {

    interface IConversationPresenter {
        /**
         * 获取某类消息的会话列表
         * @param categoryId 消息类型, e.g. 2 系统消息, 7 文件消息, 8/9/10 喜欢/关注/点赞
         * @param page 页码
         */
        void getConversationList(int categoryId, int page);
    }

    /**
     * Errors pass the server's code, e.g. 40000 when a page has no more rows.
     */
    interface ConversationView extends BaseView {
        void getConversationListSuccess(ConversationDto data);

        void getConversationListError(int code, String msg);
    }
}
