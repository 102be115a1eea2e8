/*
 * Lets a presenter take a task given as a HomeGameDataBean. The view gets a HomeGameDataBean on
 * success or an error reason.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.HomeGameDataBean;

public interface GetTaskContract {
    interface GetTaskView extends BaseView {
        void getTaskSuccess(HomeGameDataBean dto);

        void getTaskError(String reason);
    }

    interface IGetTaskPresenter {
        void getTask(HomeGameDataBean dto);
    }
}
