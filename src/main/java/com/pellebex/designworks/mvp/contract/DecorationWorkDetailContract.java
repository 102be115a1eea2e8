/*
 * Declares the detail screen for one decoration work. The presenter sends comment, reply, dig,
 * delete and collect requests keyed by pid, and each of these has its own success and error
 * callback on the view. Comments arrive together with a PageDto for paging. saveHistory has no
 * view callback at all.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designworks.model.dto.DecorationCommentDto;

import java.util.List;

public interface DecorationWorkDetailContract {
    interface DecorationWorkDetailView extends BaseView {
        void getCommentSuccess(List<DecorationCommentDto.DataBean> comments, PageDto pageDto);

        void getCommentError(String reason);

        /**
         * This is the only success callback here that carries a message string; the others take no
         * arguments.
         */
        void digDecorationWorkSuccess(String message);

        void digDecorationWorkError(String reason);

        void replyDecorationWorkSuccess();

        void replyDecorationWorkError(String reason);

        void deleteDecorationWorkSuccess();

        void deleteDecorationWorkError(String reason);

        void collectDecorationWorkSuccess();

        void collectDecorationWorkError(String reason);
    }

    interface IDecorationWorkDetailPresenter {
        void getComment(String pid, int page);

        void replyDecorationWork(String pid, String reply);

        void digDecorationWork(String pid);

        void deleteDecorationWork(String pid);

        void collectDecorationWork(String pid);

        void saveHistory(String pid, String title);
    }
}
