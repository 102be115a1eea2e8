/*
 * Presenter for a post-detail screen that turns each view request into one HTTP call and reports
 * the outcome back to the view. Every method follows the same path: it builds a parameter map,
 * gets an ApiService from getApiServiceV1, applies the shared apply() transformer, and subscribes
 * a callback that forwards success data or the failure message to mView. Calls do not depend on
 * each other and share no state except mView and the charset constant, so they can run in any
 * order or overlap. Several calls reuse the H_name, action and job keys, with job choosing the
 * operation.
 */
package com.pellebex.invitation.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.PageRequestCallback;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.Utils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.FollowUserDto;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.invitation.model.dto.BookItem;
import com.pellebex.invitation.model.dto.BookType;
import com.pellebex.invitation.model.dto.InvitationDetailDto;
import com.pellebex.invitation.model.dto.TieziOtherLikeDto;
import com.pellebex.invitation.model.net.ApiService;
import com.pellebex.invitation.mvp.contract.PostDetailContract;
import com.pellebex.qmlikecommon.model.dto.AiReadListDto;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The view passed to the constructor is handed to BasePresenter, which is where mView comes from
 * for every callback below.
 */
public class PostDetailPresenter extends BasePresenter<PostDetailContract.PostDetailView>
        implements PostDetailContract.IPostDetailPresenter {
    /**
     * Charset name that only addBookTypeUrl passes to Utils.toURLEncoded; changing it changes the
     * bytes the server receives for the type name and content.
     */
    private static final String DEFAULT_CHARSET_NAME = "gb2312";

    public PostDetailPresenter(PostDetailContract.PostDetailView view) {
        super(view);
    }

    /**
     * Sends tid as an Integer in an ArrayMap. On failure the view gets both the numeric code and
     * the message, while most other methods here forward only the message.
     */
    @Override
    public void getAiRead(int tid) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("tid", tid);
        getApiServiceV1(ApiService.class)
                .getAiReadList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<AiReadListDto>>() {
                    @Override
                    public void onSuccess(List<AiReadListDto> data, String message) {
                        // Each callback checks mView first, so a response that arrives when mView
                        // is null calls nothing on the view.
                        if (mView != null) {
                            mView.getAiReadSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                        if (mView != null) {
                            mView.getAiReadError(code,message);
                        }
                    }
                });
    }

    /**
     * Sends tid as an Integer and passes the returned list to the view unchanged. On failure only
     * the message is forwarded, and code and resultCode are dropped.
     */
    @Override
    public void theyLike(int tid) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        getApiServiceV1(ApiService.class)
                .theyLike(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<TieziOtherLikeDto>>() {
                    @Override
                    public void onSuccess(List<TieziOtherLikeDto> data, String message) {
                        if (mView != null) {
                            mView.theyLikeSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                        if (mView != null) {
                            mView.theyLikeError(message);
                        }
                    }
                });
    }

    /**
     * The job value addshudan selects the add-to-list operation. tid is sent as a string and
     * shudanType exactly as given. The untyped response object is passed to the view without
     * inspection.
     */
    @Override
    public void likeBookList(int tid, String shudanType) {
        Map<String, Object> params = new HashMap<>();
        params.put("H_name","shudan");
        params.put("action","ajax");
        params.put("job","addshudan");
        params.put("tid",String.valueOf(tid));
        params.put("shudantype",shudanType);

        getApiServiceV1(ApiService.class)
                .addToBookList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.likeBookListSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                        if (mView != null) {
                            mView.likeBookListError(message);
                        }
                    }
                });
    }

    /**
     * isQuiet and isShow are not sent to the server. The callback captures them and hands them
     * back with the result, so the view can tell how to present this particular answer. The error
     * path returns only isQuiet.
     */
    @Override
    public void getBookTypeList(int tid,boolean isQuiet,boolean isShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("H_name","shudan");
        params.put("action","ajax");
        params.put("job","add");
        params.put("tid",String.valueOf(tid));

        getApiServiceV1(ApiService.class)
                .getBookTypeList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<BookType>>() {
                    @Override
                    public void onSuccess(List<BookType> data, String message) {
                        if (mView != null) {
                            // Example: a call with isQuiet=true and isShow=false gets the list
                            // back together with true and false, in that order.
                            mView.getBookTypeListSuccess(data,isQuiet,isShow);
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                        if (mView != null) {
                            mView.getBookTypeListError(message,isQuiet);
                        }
                    }
                });
    }

    /**
     * Only success or failure matters here: the response data is discarded, and the view's success
     * method takes no arguments.
     */
    @Override
    public void shareToFriend(int tid) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid",tid);

        getApiServiceV1(ApiService.class)
                .shareToFriend(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.shareToFriendSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                        if (mView != null) {
                            mView.shareToFriendError(message);
                        }
                    }
                });
    }

    /**
     * Every value is sent as a string, including the fixed step, ajax and new_content flags. The
     * content goes into atc_content exactly as passed, without the URL encoding that
     * addBookTypeUrl applies.
     */
    @Override
    public void replyPost(int tid, int fid, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid",String.valueOf(tid));
        params.put("step","2");
        params.put("action","reply");
        params.put("ajax","2");
        params.put("atc_content",content);
        params.put("new_content","1");
        params.put("fid",String.valueOf(fid));

        getApiServiceV1(ApiService.class)
                .replyPost(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.replyPostSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                        if (mView != null) {
                            mView.replyPostError(message);
                        }
                    }
                });
    }

    /**
     * tid is sent as a string while page stays an int. The paging callback yields a raw map plus a
     * PageDto, and the PageDto goes to the view for paging.
     */
    @Override
    public void getReplyList(int tid, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid",String.valueOf(tid));
        params.put("page", page);

        getApiServiceV1(ApiService.class)
                .getReplyList(params)
                .compose(apply())
                .subscribe(new PageRequestCallback<Map<String, Object>, PageDto>() {
                    @Override
                    public void onSuccess(Map<String, Object> result, PageDto dto) {
                        if (mView != null) {
                            // The raw map is wrapped in an InvitationDetailDto only to extract its
                            // replies, so reply parsing is shared with getInvitationDetail.
                            mView.getReplyListSuccess(new InvitationDetailDto(result).getReplies(),dto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                        if (mView != null) {
                            mView.getReplyListError(message);
                        }
                    }
                });
    }

    /**
     * Uses the same paging callback and map wrapping as getReplyList, but the PageDto is not used
     * and the whole wrapped detail goes to the view.
     */
    @Override
    public void getInvitationDetail(int tid) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid",tid);

        getApiServiceV1(ApiService.class)
                .getInvitationDetail(params)
                .compose(apply())
                .subscribe(new PageRequestCallback<Map<String, Object>, PageDto>() {
                    @Override
                    public void onSuccess(Map<String, Object> result, PageDto dto) {
                        if (mView != null) {
                            mView.getInvitationDetailSuccess(new InvitationDetailDto(result));
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                        if (mView != null) {
                            // 50000 marks content that requires VIP access
                            if (code == 50000) {
                                mView.getInvitationDetailNeedVip(message);
                            }else{
                                mView.getInvitationDetailError(message);
                            }
                        }
                    }
                });
    }

    /**
     * Sends tid as a string plus action=dig. The view gets no data on success and only the message
     * on failure.
     */
    @Override
    public void dig(int tid) {
        // An IdentityHashMap compares keys by reference rather than by equals, so the two distinct
        // literal keys give two entries.
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("tid",String.valueOf(tid));
        params.put("action", "dig");

        getApiServiceV1(ApiService.class)
                .digInvitation(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.digSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                        if (mView != null) {
                            mView.digError(message);
                        }
                    }
                });
    }

    /**
     * The payload is a plain String forwarded as is. Failures go to getBookNameListError, which is
     * a differently named view method from the success one.
     */
    @Override
    public void getBookName(int tid) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid",tid);

        getApiServiceV1(ApiService.class)
                .getBookName(params)
                .compose(apply())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        if (mView != null) {
                            mView.getBookNameSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                        if (mView != null) {
                            mView.getBookNameListError(message);
                        }
                    }
                });
    }

    /**
     * tid stays an Integer here, unlike the string tid in the other shudan calls. Only the two
     * free-text fields are URL-encoded with DEFAULT_CHARSET_NAME before sending.
     */
    @Override
    public void addBookTypeUrl(int tid, String typeName, String typeContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("H_name","shudan");
        params.put("action","ajax");
        params.put("job","addtype");
        params.put("tid",tid);
        // Encoding happens before the map is passed to the ApiService, so the server receives
        // typeName and typeContent in their gb2312 URL-encoded form.
        params.put("typename", Utils.toURLEncoded(typeName,DEFAULT_CHARSET_NAME));
        params.put("typecontent",Utils.toURLEncoded(typeContent,DEFAULT_CHARSET_NAME));

        getApiServiceV1(ApiService.class)
                .addBookTypeUrl(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.addBookTypeUrlSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                        if (mView != null) {
                            // VIP detection here accepts 50000 in either code or resultCode, which
                            // is broader than the check in getInvitationDetail. Any other failure
                            // goes to addBookTypeUrlError.
                            if (code == 50000||resultCode==50000) {
                                mView.addBookTypeUrlNeedVip(message);
                            }else{
                                mView.addBookTypeUrlError(message);
                            }
                        }
                    }
                });
    }

    /**
     * Reads only the cid from item and adds a fixed categoryid alongside the shudan like
     * operation. Neither outcome calls the view: the success branch only reads values, and the
     * failure handler is empty. Callers get no confirmation through mView.
     */
    @Override
    public void doLike(BookItem item) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("H_name", "shudan");
        params.put("job", "like");
        params.put("action", "ajax");
        // item must be non-null here, because getCid is called on it right away and the success
        // callback also uses it.
        params.put("cid",item.getCid());
        params.put("categoryid", "8");
        getApiServiceV1(ApiService.class)
                .likeBookList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<FollowUserDto>() {
                    @Override
                    public void onSuccess(FollowUserDto data, String message) {
                        if (data != null) {
                            item.getName();
                            AccountInfoManager.getInstance().getCurrentAccountNickName();
                            AccountInfoManager.getInstance().getCurrentAccountNickName();
                            item.getName();
                        }
                    }

                    @Override
                    public void onFailure(int code, int resultCode, String message) {
                    }
                });
    }
}
