package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.Zhuanji;

import java.util.List;

/**
 * getMyAlbumSuccess and getMyAlbumError carry the Zhuanji lists from getMyAlbum.
 */
public interface MyAlbumContract {
    interface MyAlbumView extends BaseView {
        void getMyAlbumSuccess(List<Zhuanji> list);

        void getMyAlbumError(String msg);

        void deleteAlbumSuccess(int position);

        void deleteAlbumError(String msg);

        void deleteCollectedAlbumSuccess(int position);

        void deleteCollectedAlbumError(String msg);
    }

    interface IMyAlbumPresenter {
        /**
         * dtype is sent as given: "mylike" lists the liked albums, "" the user's own.
         */
        void getMyAlbum(String dtype, int page);

        /**
         * The position given to each delete call has a matching int in its success callback.
         */
        void deleteAlbum(String zid, int position);

        void deleteCollectedAlbum(String zid, int position);

    }
}
