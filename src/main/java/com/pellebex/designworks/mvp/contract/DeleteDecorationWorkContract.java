/*
 * Declares a single request to delete a work by pid. It is reported back to the view as success or
 * as an error message.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface DeleteDecorationWorkContract {
    interface DeleteDecorationWorkView extends BaseView {
        void deleteDecorationWorkSuccess();

        void deleteDecorationWorkError(String message);
    }

    interface IDeleteDecorationWorkPresenter {
        void deleteDecorationWork(String pid);
    }
}
