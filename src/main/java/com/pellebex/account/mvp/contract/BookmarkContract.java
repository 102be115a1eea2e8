/*
 * Declares bookmark loading by page and deletion of a list of ShuQianDto entries. Deletion has a
 * success callback on the view but no error callback.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.ShuQianDto;

import java.util.List;

public interface BookmarkContract {
    interface BookmarkView extends BaseView {
        void getBookmarkSuccess(List<ShuQianDto> shuQianDtos);

        void getBookmarkError(String msg);

        /**
         * Gets a ShuQianDto list, the same type that deleteBookmark takes.
         */
        void deleteBookmarkSuccess(List<ShuQianDto> shuQianDtos);
    }

    interface IBookmarkPresenter {
        void getBookmark(int page);

        void deleteBookmark(List<ShuQianDto> removed);
    }
}
