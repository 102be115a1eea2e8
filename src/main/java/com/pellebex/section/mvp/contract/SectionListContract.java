/*
 * Pairs a presenter that loads one page of a section's posts with a view that receives either the
 * Tiezi list with its paging data or an error message.
 */
package com.pellebex.section.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import java.util.List;

public interface SectionListContract {
    interface ISectionListPresenter {
        void getSectionList(String fid, int page);

        /**
         * An empty bysort is left out of the request entirely.
         */
        void getSectionList(String fid, int page, String type, String search, String bysort);
    }

    interface SectionListView extends BaseView {
        void getSectionListSuccess(List<Tiezi> result, PageDto pageInfo);

        void getSectionListError(String msg);
    }
}
