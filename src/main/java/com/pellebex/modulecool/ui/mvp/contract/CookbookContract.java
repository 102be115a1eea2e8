/*
 * Pairs a paged cookbook request with view callbacks that receive one page as a CookbookListDto or
 * an error message.
 */
package com.pellebex.modulecool.ui.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.modulecool.model.dto.CookbookListDto;

public interface CookbookContract {
    interface CookbookView extends BaseView {
        void getCookbookSuccess(CookbookListDto cookbookList);

        void getCookbookError(String msg);
    }

    interface ICookbookPresenter {
        void getCookbook(int page);
    }
}
