/*
 * Requests one page of designs for a category id; the view gets the decorations plus a PageDto
 * with the paging state, or an error message.
 */
package com.pellebex.appqmworkshop.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.util.List;

public interface DesignListContract {
    interface IDesignListPresenter {
        void getDesignList(String cid, int page);
    }

    interface DesignListView extends BaseView {
        void getDesignListSuccess(List<DecorationDto> typeDto, PageDto pageDto);

        void getDesignListError(String msg);
    }
}
