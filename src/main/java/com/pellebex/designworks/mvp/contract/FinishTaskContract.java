/*
 * Lets a presenter finish a task by tid, with or without text, or finish a share task. The view
 * receives a reward string, an error reason or a pid.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface FinishTaskContract {
    interface FinishTaskView extends BaseView {
        void finishSuccess(String reward);

        void finishError(String reason);

        void finishShareTask(String pid);
    }

    interface IFinishPresenter {
        void finishTask(String tid);

        void finishTask(String tid, String text);

        void finishShareTask(String tid);
    }
}
