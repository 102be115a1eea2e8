/*
 * Pairs a view that receives a DecorationWorkDto or an error reason with a presenter that requests
 * works by an all flag, a title filter and a page number.
 */
package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designworks.model.dto.DecorationWorkDto;

public interface DecorationWorkContract {
    interface DecorationWorkView extends BaseView {
        void getDecorationWorksSuccess(DecorationWorkDto dto);

        void getDecorationWorksError(String reason);
    }

    interface IDecorationWorkPresenter {
        void getDecorationWorks(boolean all, String title, int page);
    }
}
