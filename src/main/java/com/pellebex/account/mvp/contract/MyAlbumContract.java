package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.Zhuanji;

import java.util.List;

/**
 * The callback names read getMyMedal, but they carry the Zhuanji lists from getMyAlbum.
 */
public interface MyAlbumContract {
    interface MyAlbumView extends BaseView {
        void getMyMedalSuccess(List<Zhuanji> list);

        void getMyMedalError(String msg);

        void deleteAlbumSuccess(int position);

        void deleteAlbumError(String msg);

        void deleteCollectedAlbumSuccess(int position);

        void deleteCollectedAlbumError(String msg);
    }

    interface IMyAlbumPresenter {
        /**
         * behavior is passed through as a String to both getMyAlbum and deleteAlbum.
         */
        void getMyAlbum(String behavior, int page);

        /**
         * The position given to each delete call has a matching int in its success callback.
         */
        void deleteAlbum(String behavior, int position);

        void deleteCollectedAlbum(String userId, int position);

    }
}
