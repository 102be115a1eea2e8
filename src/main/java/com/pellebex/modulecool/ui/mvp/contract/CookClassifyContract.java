/*
 * Pairs a request for the material classification list with view callbacks that receive the list
 * or an error message.
 */
package com.pellebex.modulecool.ui.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.modulecool.model.dto.MaterialClassifyDto;

import java.util.List;

public interface CookClassifyContract {
    interface CookClassifyView extends BaseView {
        void getClassifySuccess(List<MaterialClassifyDto> classifyDtoList);

        void getClassifyError(String msg);
    }

    interface ICookClassifyPresenter {
        void getClassify();
    }
}
