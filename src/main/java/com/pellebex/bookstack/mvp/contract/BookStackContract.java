/*
 * Pairs a view with a presenter. The presenter fetches the AI, new or recommended list for an id
 * and page number, or loads the ad.
 */
package com.pellebex.bookstack.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.bookstack.model.dto.BookStackDto;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;

import java.util.List;

public interface BookStackContract {

    /**
     * Results come back through the matching success or error callback, with the error passed as a
     * string.
     */
    interface BookStackView extends BaseView {

        void getBookStackListSuccess(List<BookStackDto> data, PageDto page);

        void getBookStackListError(String error);

        void loadAdSuccess(BookStackADDto adDto);

        void loadAdError(String error);
    }

    interface IBookStackPresenter {

        void getBookStackListForAi(String id, int page);

        void getBookStackListForNew(String id, int page);

        void getBookStackListForRecommend(String id, int page);

        void loadAd();
    }
}
