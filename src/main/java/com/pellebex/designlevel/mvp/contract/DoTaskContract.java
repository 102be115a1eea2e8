/*
 * Sends a task id to doTask; the view declares no callbacks beyond BaseView.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface DoTaskContract {


    interface DoTaskView extends BaseView {






    }

    interface IDoTaskPresenter {


        void doTask(String taskId);

    }


}
