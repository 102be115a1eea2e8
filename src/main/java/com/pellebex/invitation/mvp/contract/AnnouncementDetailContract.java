/*
 * Declares both sides of an announcement screen. The presenter starts a detail fetch by aid or a
 * list fetch, and the view gets a success or an error callback for each request.
 */
package com.pellebex.invitation.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.invitation.model.dto.AnnoucDetailDto;
import com.pellebex.invitation.model.dto.AnnouncementDto;

import java.util.List;

public interface AnnouncementDetailContract {
    /**
     * The two requests are independent, and each answers only through its own pair of view
     * callbacks.
     */
    interface IAnnouncementDetailPresenter{
        /**
         * 获取公告详情
         * @param aid
         */
        void getAnnouncementDetail(String aid);

        /**
         * 获取公告列表
         */
        void getAnnouncementList();
    }

    /**
     * Error callbacks receive only a message string, so the view cannot tell one kind of failure
     * from another.
     */
    interface AnnouncementDetailView extends BaseView{
        /**
         * 获取公告成功
         * @param datas
         */
        void getAnnouncementListSuccess(List<AnnouncementDto.DataBean> datas);

        /**
         * 获取公告失败
         * @param error
         */
        void getAnnouncementListError(String error);

        /**
         * 获取公告详情成功
         * @param data
         */
        void getAnnouncementDetailSuccess(AnnoucDetailDto.DataBean data);

        /**
         * 获取公告详情失败
         * @param error
         */
        void getAnnouncementDetailError(String error);
    }
}
