/*
 * Links the topic list view to its presenter; getHotTopicList delivers a HotTopicDto or an error
 * message.
 */
package com.pellebex.topic.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.topic.model.dto.HotTopicDto;

public interface HotTopicContract {

    interface HotTopicView extends BaseView {

        void getHotTopicListSuccess(HotTopicDto dto);

        void getHotTopicListError(String msg);

    }

    interface IHotTopicPresenter {

        /**
         * type travels as the typeid form field.
         */
        void getHotTopicList(int page, int type);

    }

}
