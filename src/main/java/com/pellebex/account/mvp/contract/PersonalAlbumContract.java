/*
 * Declares a paged album request for a given id. The view receives a Zhuanji list or an error
 * message, and no PageDto is passed.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.Zhuanji;

import java.util.List;

public interface PersonalAlbumContract {
    interface PersonalAlbumView extends BaseView{
        void getPersonalAlbumSuccess(List<Zhuanji> list);

        void getPersonalAlbumError(String msg);
    }

    interface IPersonalAlbumPresenter {
        void getPersonalAlbum(String id, int page);
    }
}
