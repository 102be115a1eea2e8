/*
 * Links fetching design categories to view callbacks that receive either the category list or an
 * error message.
 */
package com.pellebex.appqmworkshop.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.appqmworkshop.model.dto.DesignClassifyDto;

import java.util.List;

public interface DesignContract {
    interface IDesignPresenter {
        void getDesignClassify();
    }

    interface DesignView extends BaseView {
        void getDesignClassifySuccess(List<DesignClassifyDto> typeDto);

        void getDesignClassifyError(String msg);
    }
}
