/*
 * Pairs a view with a presenter that fetches one list by type and filter.
 */
package com.pellebex.bookstack.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.bookstack.model.dto.BookStackDto;

import java.util.List;

public interface SingleBookStackContract {

    /**
     * Results arrive either as a list or as an error string.
     */
    interface BookStackView extends BaseView {

        void getBookStackSuccess(List<BookStackDto> list);

        void getBookStackError(String error);
    }

    interface IBookStackPresenter {

        void getBookStack(String type, String filter);
    }
}
