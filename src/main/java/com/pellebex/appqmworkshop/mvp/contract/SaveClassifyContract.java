/*
 * Links loading the categories a saved work can be filed under to view callbacks that receive
 * either those categories or an error message.
 */
package com.pellebex.appqmworkshop.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.appqmworkshop.model.dto.DesignWorkClassifyDto;

import java.util.List;

public interface SaveClassifyContract {
    interface ISaveClassifyPresenter {
        void getSaveClassify();
    }

    interface SaveClassifyView extends BaseView {
        void getSaveClassifySuccess(List<DesignWorkClassifyDto> classifies);

        void getSaveClassifyError(String msg);
    }
}
