/*
 * Pairs a cookware list request with view callbacks that receive the list of CookwareDto entries
 * or an error message.
 */
package com.pellebex.modulecool.ui.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.modulecool.model.dto.CookwareDto;

import java.util.List;

public interface CookwareContract {
    interface CookwareView extends BaseView {
        void getCookwareSuccess(List<CookwareDto> cookware);

        void getCookwareError(String msg);
    }

    interface ICookwarePresenter {
        void getCookware();
    }
}
