/*
 * Declares a paged decoration listing: the view receives decorations with a PageDto, or an error
 * message.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.model.dto.GameDataBean;

import java.util.List;

public interface DesignListContract {


    interface DesignListView extends BaseView {


        void getDesignListSuccess(List<DecorationDto> result, PageDto pageDto);

        void getDesignListError(String msg);


    }

    interface IDesignListPresenter {


        /**
         * Filters by category, keyword and search flag, with game data and a panoramic id also
         * passed.
         */
        void getDesignList(String categoryId, int page, String keyword, boolean isSearch, GameDataBean gameTaskDataBean, String panoramicId);

        /**
         * Same parameters plus an explicit page size.
         */
        void getDesignList(String categoryId, int page,
                           String keyword, boolean isSearch, GameDataBean gameTaskDataBean, String panoramicId, int pageSize);

    }


}
