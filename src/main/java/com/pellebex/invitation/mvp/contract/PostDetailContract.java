package com.pellebex.invitation.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.invitation.model.dto.BookItem;
import com.pellebex.invitation.model.dto.BookType;
import com.pellebex.invitation.model.dto.InvitationDetailDto;
import com.pellebex.invitation.model.dto.InvitationDto;
import com.pellebex.invitation.model.dto.TieziOtherLikeDto;
import com.pellebex.qmlikecommon.model.dto.AiReadListDto;

import java.util.List;

/**
 * Contract for the post detail screen: the post, its replies, book lists, AI reading, likes and
 * sharing to the forum.
 */
public interface PostDetailContract {
    /**
     * In ApiService, getInvitationDetail and getReplyList post to the same endpoint and get the
     * same paged result shape. The pairing comes only from the caller's choice of method.
     */
    interface IPostDetailPresenter {
        /**
         * 获取帖子详情
         * @param tid
         */
        void getInvitationDetail(int tid);

        /**
         * 挖
         * @param tid
         */
        void dig(int tid);

        /**
         * 加入书单
         * @param bookItem
         */
        void doLike(final BookItem bookItem);

        /**
         * 获取回复列表
         * @param tid
         * @param page
         */
        void getReplyList(int tid, int page);

        /**
         * 获取书名
         * @param tid
         */
        void getBookName(int tid);

        /**
         * 获取ai
         * @param tid
         */
        void getAiRead(int tid);

        /**
         * 喜欢某本书单
         * @param tid
         * @param shudanType
         */
        void likeBookList(int tid, String shudanType);

        /**
         * 他们这样发过帖子
         * @param tid
         */
        void theyLike(int tid);

        /**
         * 获取书单列表
         * @param tid
         * @param isQuiet
         * @param isShow
         */
        void getBookTypeList(int tid, boolean isQuiet, boolean isShow);

        /**
         * 创建书单
         * @param tid
         * @param typeName
         * @param typeContent
         */
        void addBookTypeUrl(int tid, String typeName, String typeContent);

        /**
         * 回复帖子
         * @param tid
         * @param fid
         * @param content
         */
        void replyPost(int tid, int fid, String content);

        /**
         * 分享到论坛
         * @param tid
         */
        void shareToFriend(int tid);
    }

    /**
     * Each request has its own success and error callback. getBookTypeListSuccess hands back both
     * isQuiet and isShow, so the view can tell which request answered. getBookTypeListError
     * hands back only isQuiet. Apart from the plain errors, VIP refusals have their own methods
     * for adding to a book list and for opening a post.
     */
    interface PostDetailView extends BaseView {
        /**
         * 获取AI朗读成功
         * @param result
         */
        void getAiReadSuccess(List<AiReadListDto> result);

        /**
         * Unlike the other error callbacks, this one also receives a numeric code along with the
         * message.
         */
        void getAiReadError(int code, String msg);

        /**
         * 获取回复列表成功
         * @param result
         * @param page
         */
        void getReplyListSuccess(List<InvitationDto> result, PageDto page);

        /**
         * 获取回复列表失败
         * @param errorMsg
         */
        void getReplyListError(String errorMsg);

        /**
         * 获取帖子详情成功
         * @param result
         */
        void getInvitationDetailSuccess(InvitationDetailDto result);

        /**
         * 获取帖子详情失败
         * @param errorMsg
         */
        void getInvitationDetailError(String errorMsg);

        /**
         * 挖坟成功
         */
        void digSuccess();

        /**
         * 挖坟失败
         * @param errorMsg
         */
        void digError(String errorMsg);

        /**
         * 获取书名成功
         * @param bookName
         */
        void getBookNameSuccess(String bookName);

        /**
         * 获取书名失败
         * @param error
         */
        void getBookNameListError(String error);


        /**
         * 获取书单失败
         * @param error
         * @param isQuiet
         */
        void getBookTypeListError(String error, boolean isQuiet);

        /**
         * 获取书单成功
         * @param result
         * @param isQuiet
         * @param isShow
         */
        void getBookTypeListSuccess(List<BookType> result, boolean isQuiet, boolean isShow);

        /**
         * 创建书单成功
         */
        void addBookTypeUrlSuccess();

        /**
         * 创建书单失败
         * @param error
         */
        void addBookTypeUrlError(String error);



        /**
         * 回复帖子成功
         * @param result
         */
        void replyPostSuccess(Object result);

        /**
         * 回复帖子失败
         * @param error
         */
        void replyPostError(String error);

        /**
         * 喜欢某本书单成功
         * @param result
         */
        void likeBookListSuccess(Object result);

        /**
         * 喜欢某本书单失败
         * @param error
         */
        void likeBookListError(String error);

        /**
         * 他们这样发过帖子成功
         * @param result
         */
        void theyLikeSuccess(List<TieziOtherLikeDto> result);

        /**
         * 他们这样发过帖子失败
         * @param error
         */
        void theyLikeError(String error);

        /**
         * 添加书籍到书单失败，添加的是VIP书籍
         * @param error
         */
        void addBookTypeUrlNeedVip(String error);

        /**
         * 查看VIP帖子
         * @param error
         */
        void getInvitationDetailNeedVip(String error);

        /**
         * 分享到论坛成功
         */
        void shareToFriendSuccess();

        /**
         * 分享到论坛失败
         * @param error
         */
        void shareToFriendError(String error);
    }
}
