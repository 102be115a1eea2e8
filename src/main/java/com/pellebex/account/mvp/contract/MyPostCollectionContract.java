/*
 * Declares a search and sort over saved posts by page, keyword and order, and removal of a list of
 * MyPostDto entries. Both success callbacks hand a MyPostDto list to the view.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.MyPostDto;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

public interface MyPostCollectionContract {
    interface MyPostCollectionView extends BaseView {
        void myPostCollectionSuccess(List<MyPostDto> posts, PageDto pageDto);

        void myPostCollectionError(String msg);

        /**
         * Takes a MyPostDto list, the same type that deleteCollectedInvitation accepts.
         */
        void deleteCollectedInvitationSuccess(List<MyPostDto> posts);

        void deleteCollectedInvitationError(String msg);
    }

    interface IMyPostCollectionPresenter {
        void myPostCollection(int page, String keyword, String order);

        void deleteCollectedInvitation(List<MyPostDto> removed);
    }
}
