/*
 * Declares the two sides of an album detail screen. The view extends BaseView and gets success and
 * error callbacks for loading and for liking, and the presenter takes those two requests.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.qmlikecommon.model.dto.ListProduct;

import java.util.List;

public interface AlbumDetailContract {
    interface AlbumDetailView extends BaseView {
        /**
         * Delivers the loaded entries as ListProduct items.
         */
        void getDetailSuccess(List<ListProduct> albums);

        void getDetailError(String msg);

        void likeAlbumSuccess();

        void likeAlbumError(String msg);
    }

    interface IShoppingDetailPresenter {
        void getDetail(String id, int page);

        void likeAlbum(String id);
    }
}
