/*
 * Drives a view that works with book lists. It loads the lists for a user, loads one list's posts
 * with paging data and reads a list's like count. It also deletes a post or a list entry, and
 * likes or unlikes a list. Every method builds an android.util.ArrayMap of parameters, calls one
 * ApiService method from getApiServiceV1, composes apply() and subscribes a callback that calls a
 * success or error method on the view. Several methods carry a caller value, either a list
 * position or the BookList itself, into the callback, so the view gets back exactly what it asked
 * about. The presenter holds no state beyond its view.
 */
package com.pellebex.account.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.PageRequestCallback;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.account.model.dto.BookList;
import com.pellebex.account.model.dto.DianZanDto;
import com.pellebex.account.model.net.ApiService;
import com.pellebex.account.mvp.contract.BookListContract;
import com.pellebex.common.model.dto.FollowUserDto;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import java.util.List;
import java.util.Map;

public class BookListPresenter extends BasePresenter<BookListContract.BookListView> implements BookListContract.IBookListPresenter {
    public BookListPresenter(BookListContract.BookListView mView) {
        super(mView);
    }

    @Override
    public void getBookList(String dtype, int page, String uid) {
        // Values are put without checks, so dtype, page and uid reach the request exactly as the
        // caller passed them.
        Map<String, Object> params = new ArrayMap<>();
        params.put("a", "shudan");
        params.put("dtype", dtype);
        params.put("page", page);
        params.put("uid", uid);

        getApiServiceV1(ApiService.class).getBookList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<BookList>>() {
                    @Override
                    public void onSuccess(List<BookList> bookLists, String s) {
                        if (mView != null) {
                            mView.getBookListSuccess(bookLists);
                        }
                    }

                    // Only the message string is forwarded; the two integer codes are not used.
                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.getBookListError(s);
                        }
                    }
                });
    }

    @Override
    public void getBookListDetail(String cid, int page) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("q", "shudan");
        params.put("do", "my");
        params.put("cid", cid);
        params.put("page", page);

        // PageRequestCallback hands back the post list together with the PageDto parsed from the
        // same response, and both go to the view in one call.
        getApiServiceV1(ApiService.class).getBookListDetail(params)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<Tiezi>, PageDto>() {
                    @Override
                    public void onSuccess(List<Tiezi> tiezis, PageDto pageDto) {
                        if (mView != null) {
                            mView.getBookListDetailSuccess(tiezis, pageDto);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.getBookListDetailError(s);
                        }
                    }
                });
    }

    @Override
    public void getDigCount(Object cid) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("from", "app");
        params.put("oauth", "get_favor_shudan_count");
        // cid is typed Object and put as is, so whatever form the caller holds goes into the
        // request without conversion.
        params.put("cid", cid);
        getApiServiceV1(ApiService.class).getDigCount(params)
                .compose(apply())
                .subscribe(new RequestCallBack<DianZanDto>() {
                    @Override
                    public void onSuccess(DianZanDto dianZanDto, String s) {
                        if (mView != null) {
                            mView.getDigCountSuccess(dianZanDto);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.getDigCountError(s);
                        }
                    }
                });
    }

    @Override
    public void deleteInvitation(int tid, int position) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("action", "del");
        // Unlike the Object ids elsewhere in this class, tid is converted to its decimal string
        // before sending, for example 42 becomes "42".
        params.put("tid", String.valueOf(tid));
        getApiServiceV1(ApiService.class).deleteInvitation(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    // position is never sent to the server. It is captured from the call and
                    // echoed to the view on success, so the view knows which row the deletion
                    // applied to.
                    @Override
                    public void onSuccess(Object o, String s) {
                        if (mView != null) {
                            mView.deleteInvitationSuccess(position);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.deleteInvitationError(s);
                        }
                    }
                });

    }

    @Override
    public void deleteBookListInfo(Object cid, Object tid, int position) {
        // cid and tid are both sent to name one entry inside one list; position again travels only
        // back to the view on success.
        Map<String, Object> params = new ArrayMap<>();
        params.put("action", "del");
        params.put("cid", cid);
        params.put("tid", tid);
        getApiServiceV1(ApiService.class).deleteBookListInfo(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String s) {
                        if (mView != null) {
                            mView.deleteBookListInfoSuccess(position);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.deleteBookListInfoError(s);
                        }
                    }
                });

    }

    @Override
    public void doLike(BookList book) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("H_name", "shudan");
        params.put("job", "like");
        params.put("action", "ajax");
        // book must not be null, because getCid() is read before any request is made. The same
        // BookList object is later passed to doLikeSuccess along with the server's FollowUserDto.
        params.put("cid", book.getCid());
        // categoryid is a fixed value sent with every like from this method.
        params.put("categoryid", "8");

        getApiServiceV1(ApiService.class).likeBookList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<FollowUserDto>() {
                    @Override
                    public void onSuccess(FollowUserDto followUserDto, String s) {
                        if (mView != null) {
                            mView.doLikeSuccess(followUserDto, book);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.doLikeError(s);
                        }
                    }
                });
    }

    @Override
    public void doUnlike(BookList bookList) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("action", "del");
        params.put("cid", bookList.getCid());

        // Unliking calls deleteBookList with action "del" and the list's cid. On success the same
        // BookList object, not the response, is handed back to the view.
        getApiServiceV1(ApiService.class).deleteBookList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String s) {
                        if (mView != null) {
                            mView.doUnlikeSuccess(bookList);
                        }
                    }

                    @Override
                    public void onFailure(int i, int i1, String s) {
                        if (mView != null) {
                            mView.doUnlikeError(s);
                        }
                    }
                });
    }
}
