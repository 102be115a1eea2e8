/*
 * Links the create-topic view to its presenter; createTopic reports back through
 * createTopicSuccess or createTopicError.
 */
package com.pellebex.topic.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

/**
 * Use to:创建话题
 */
public interface CreateTopicContract {

    interface CreateTopicView extends BaseView {

        void createTopicSuccess();

        void createTopicError(String msg);
    }

    interface ICreateTopicPresenter {

        /**
         * Sent as the form fields typename and typecontent.
         */
        void createTopic(String typeName, String typeContent);
    }

}
