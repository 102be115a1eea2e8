/*
 * Defines the view callbacks for saving materials combined with a cookware, which receive the
 * saved cookbook entry or an error message, and the presenter calls that start these requests.
 */
package com.pellebex.modulecool.ui.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.modulecool.model.dto.CookbookDto;
import com.pellebex.modulecool.model.dto.CookwareDto;
import com.pellebex.modulecool.model.dto.MaterialDto;

import java.util.List;

public interface CookContract {
    interface CookView extends BaseView {
        void saveCookSuccess(CookbookDto cookbook);

        void saveCookError(String msg);
    }

    interface ICookPresenter {
        void getCookType();

        void saveCool(List<MaterialDto> materials, CookwareDto cookware);
    }
}
