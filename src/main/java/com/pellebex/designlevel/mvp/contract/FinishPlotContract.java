/*
 * Declares plot-task completion: finishPlotTask sends plot, task, type and bundle ids, while
 * skipPlotTask needs only the task id. Success reports a next plot id.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface FinishPlotContract {


    interface FinishPlotView extends BaseView{


        void finishPlotSuccess(String nextPlotId);

        void finishPlotError(String message);


    }

    interface IFinishPlotPresenter {


        void finishPlotTask(String plotId, String taskId, String taskType, String bundleId);

        void skipPlotTask(String taskId);

    }



}
