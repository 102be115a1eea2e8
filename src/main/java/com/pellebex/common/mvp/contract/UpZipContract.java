/*
 * Defines a presenter that takes one LocalBook to extract. The view receives a list of LocalBook
 * entries on success, or an error message.
 */
package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.db.entity.LocalBook;

import java.util.ArrayList;

public interface UpZipContract {

    interface IUpZipPresenter {
        void upZip(LocalBook localBook);
    }

    interface UpZipView extends BaseView {
        void onUpZipSuccess(ArrayList<LocalBook> books);

        void onUpZipError(String msg);
    }
}
