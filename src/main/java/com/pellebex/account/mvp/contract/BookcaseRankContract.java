/*
 * Declares a bookcase ranking request that takes no arguments and no page. It is answered on the
 * view with a ShujiaRankDto list or an error message.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.ShujiaRankDto;

import java.util.List;

public interface BookcaseRankContract {
    interface BookcaseRankView extends BaseView {
        void getBookcaseRankSuccess(List<ShujiaRankDto> shujiaRankDtoList);

        void getBookcaseRankError(String msg);
    }
    interface IBookcaseRankPresenter {
        void getBookcaseRank();
    }
}
