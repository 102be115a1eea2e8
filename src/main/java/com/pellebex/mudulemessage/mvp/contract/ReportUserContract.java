package com.pellebex.mudulemessage.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

import java.util.List;

/**
 * Contract between the report screen and its presenter.
 */
public interface ReportUserContract {

    interface IReportUserPresenter {
        /**
         * 举报用户
         * @param userId 被举报的uid
         * @param content 举报内容
         * @param images 本地图片路径
         */
        void reportUser(String userId, String content, List<String> images);
    }

    interface ReportUserView extends BaseView {
        void reportUserSuccess();

        void reportUserError(String msg);
    }
}
