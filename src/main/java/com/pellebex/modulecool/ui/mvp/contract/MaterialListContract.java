/*
 * Pairs a filtered, paged material list request with view callbacks that receive a MaterialListDto
 * or an error message.
 */
package com.pellebex.modulecool.ui.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.modulecool.model.dto.MaterialListDto;

public interface MaterialListContract {
    interface MaterialListView extends BaseView {
        void getMaterialListSuccess(MaterialListDto materialList);

        void getMaterialListError(String msg);
    }

    /**
     * Filters by class id, keyword and the ifpay flag, and selects which page to fetch.
     */
    interface IMaterialListPresenter {
        /**
         * ifpay is sent as given: MineMaterialFragment passes 1 and MaterialFragment passes 0.
         */
        void getMaterialList(String classId, String keyword, int page, int ifpay);
    }
}
