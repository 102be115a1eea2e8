package com.pellebex.designworks.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.util.List;

public interface UnlockMatterContract {
    interface UnlockMatterView extends BaseView {
        void unlockMatterListSuccess(List<DecorationDto> info, PageDto pageInfo);
        void unlockMatterListError(String reason);
    }

    /**
     * The page is the only request argument. The result list comes with a PageDto for paging.
     */
    interface IUnlockMatterPresenter {
        void getUnlockMatters(int page);
    }
}
