/*
 * Declares loading saved web entries by page and colid, and deleting several entries by their
 * String ids. The load success callback carries a PageDto, and the delete success callback carries
 * nothing.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.WebCollectDto;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

public interface ICollectWebContract {
    interface CollectWebView extends BaseView {
        void getCollectWebSuccess(List<WebCollectDto> webs, PageDto pageDto);

        void getCollectWebError(String msg);

        void deleteCollectionSuccess();

        void deleteCollectionError(String msg);
    }

    interface ICollectWebPresenter {
        void getCollectWeb(int page, String colid);

        /**
         * Deletes by a list of ids rather than by entry objects.
         */
        void deleteCollection(List<String> ids);
    }

}
