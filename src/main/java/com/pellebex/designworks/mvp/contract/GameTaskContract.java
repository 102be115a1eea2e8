/*
 * Declares two paged game-task list requests, where the second takes an extra finish argument.
 * There are two success callbacks with different item types, HomeGameDataBean and
 * EntrustGameDataBean, and each comes with a PageDto and its own error callback. The current task
 * page is requested separately and comes back as a String.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.HomeGameDataBean;

import java.util.List;

public interface GameTaskContract {
    interface GameTaskView extends BaseView {
        void getGameTaskSuccess(List<HomeGameDataBean> tasks, PageDto page);

        void getGameTaskListSuccess2(List<EntrustGameDataBean> tasks, PageDto page);

        void getGameTaskError(String reason);

        void getGameTaskListError2(String reason);

        void getCurrentTaskPage(String page);
    }

    interface IGameTaskPresenter {
        void getGameTaskList(int page);

        void getGameTaskList2(int page, int finish);

        void getCurrentTaskPage();
    }
}
