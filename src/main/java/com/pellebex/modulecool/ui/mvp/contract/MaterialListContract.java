package com.pellebex.modulecool.ui.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.modulecool.model.dto.MaterialListDto;

public interface MaterialListContract {
    interface MaterialListView extends BaseView {
        void getMaterialListSuccess(MaterialListDto materialList);

        void getMaterialListError(String msg);
    }

    interface IMaterialListPresenter {
        /**
         * The ishot argument is sent to the server under the key "ifpay".
         */
        void getMaterialList(String classId, String keyword, int page, int ishot);
    }
}
