/*
 * Declares the pop-up announcement contract. The presenter fetches with no arguments, and the view
 * gets either the whole dialog DTO or an error message.
 */
package com.pellebex.invitation.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.invitation.model.dto.AnnouncementDialogDto;

public interface AnnouncementDialogContract {
    interface IAnnouncementDialogPresenter {
        /**
         * 获取公告
         */
        void getAnnouncementDialog();

    }

    interface AnnouncementDialogView extends BaseView {
        /**
         * 获取公告成功
         *
         * @param data
         */
        void getAnnouncementDialogSuccess(AnnouncementDialogDto data);

        /**
         * 获取公告失败
         *
         * @param error
         */
        void getAnnouncementDialogError(String error);
    }
}
