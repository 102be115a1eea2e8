/*
 * Declares the view and presenter sides of a book list screen. They cover list loading, dig
 * counts, like and unlike, detail posts and two kinds of deletion. The view extends BaseView and
 * has a success and an error callback for each operation. Several success callbacks carry a
 * BookList or an int position, the same types their matching requests take.
 */
package com.pellebex.account.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.account.model.dto.BookList;
import com.pellebex.account.model.dto.DianZanDto;
import com.pellebex.common.model.dto.FollowUserDto;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import java.util.List;

public interface BookListContract {
    interface BookListView extends BaseView {
        void getBookListSuccess(List<BookList> list);

        void getBookListError(String msg);

        void getDigCountSuccess(DianZanDto dto);

        void getDigCountError(String msg);

        /**
         * Receives the server's FollowUserDto together with a BookList entry.
         */
        void doLikeSuccess(FollowUserDto dto, BookList book);

        void doLikeError(String msg);

        void doUnlikeSuccess(BookList bookList);

        void doUnlikeError(String msg);

        /**
         * Unlike getBookListSuccess, this callback also gets a PageDto with the Tiezi posts.
         */
        void getBookListDetailSuccess(List<Tiezi> tiezis, PageDto page);

        void getBookListDetailError(String msg);

        void deleteInvitationSuccess(int position);

        void deleteInvitationError(String msg);

        void deleteBookListInfoSuccess(int position);

        void deleteBookListInfoError(String msg);
    }

    interface IBookListPresenter {

        void getBookList(String dtype, int page, String uid);

        /**
         * The parameter is a plain Object, so this interface sets no shape for it.
         */
        void getDigCount(Object param);

        void doLike(BookList list);

        void doUnlike(BookList list);

        void getBookListDetail(String id, int page);

        void deleteInvitation(int id, int position);

        /**
         * cid and tid are typed as Object, so any value compiles here.
         */
        void deleteBookListInfo(Object cid, Object tid, int position);
    }
}
