/*
 * Links the topic detail view to its presenter. Each of the four presenter requests has a matching
 * Success and Error callback on the view, and every request names the topic by cid.
 */
package com.pellebex.topic.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.topic.model.dto.HotTopicDetailDto;

public interface HotTopicDetailContract {

    interface HotTopicDetailView extends BaseView {

        void getHotTopicDetailSuccess(HotTopicDetailDto dto);

        void getHotTopicDetailError(String msg);

        void readTopicSuccess();

        void readTopicError(String msg);

        void followTopicSuccess();

        void followTopicError(String msg);

        void unFollowTopicSuccess();

        void unFollowTopicError(String msg);

    }

    interface IHotTopicDetailPresenter {

        /**
         * page is sent as a form field next to cid.
         */
        void getHotTopicDetail(String cid, int page);

        void readTopic(String cid);

        void followTopic(String cid);

        void unFollowTopic(String cid);
    }

}
