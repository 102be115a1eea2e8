package com.pellebex.mudulemessage.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.mudulemessage.model.dto.UnreadDto;

/**
 * Contract between a screen showing the unread badge and its presenter.
 */
public interface UnreadMessageContract {

    interface IUnreadMessagePresenter {
        /**
         * 获取未读消息数
         */
        void getUnreadMessageCount();
    }

    interface UnreadMessageView extends BaseView {
        void getUnreadMessageCountSuccess(UnreadDto.DataBean data);

        void getUnreadMessageCountError(String message);
    }
}
