package com.pellebex.invitation.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.PageResult;
import com.pellebex.common.model.dto.FollowUserDto;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.invitation.model.dto.AnnoucDetailDto;
import com.pellebex.invitation.model.dto.AnnouncementDialogDto;
import com.pellebex.invitation.model.dto.AnnouncementDto;
import com.pellebex.invitation.model.dto.Article;
import com.pellebex.invitation.model.dto.BookType;
import com.pellebex.invitation.model.dto.OnlineBooksDto;
import com.pellebex.invitation.model.dto.TieziOtherLikeDto;
import com.pellebex.qmlikecommon.model.dto.AiReadListDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 请求接口声明
 */

public interface ApiService extends Api {
    /**
     * 获取公告列表
     * @param params
     * @return
     */
    @POST(ApiConstant.GET_ANNOUNCEMENT_LIST)
    @FormUrlEncoded
    Observable<JsonResult<List<AnnouncementDto.DataBean>>> getAnnouncement(@FieldMap Map<String, Object> params);


    /**
     * 公告详情
     * @param params
     * @return
     */
    @POST(ApiConstant.GET_ANNOUNCEMENT_DETAIL)
    @FormUrlEncoded
    Observable<JsonResult<AnnoucDetailDto.DataBean>> getAnnouncementDetail(@FieldMap Map<String, Object> params);


    /**
     * 公告详情 对话框式
     * @param params
     * @return
     */
    @POST(ApiConstant.GET_ANNOUNCEMENT_SHOW)
    @FormUrlEncoded
    Observable<JsonResult<AnnouncementDialogDto>> getAnnouncementDialog(@FieldMap Map<String, Object> params);


    /**
     * 获取书籍列表
     * @param params
     * @return
     */
    @POST(ApiConstant.GET_BOOKS)
    @FormUrlEncoded
    Observable<JsonResult<OnlineBooksDto>> getBooks(@FieldMap Map<String, Object> params);


    /**
     * 获取章节列表
     * @param params
     * @return
     */
    @POST(ApiConstant.GET_CHAPTERS)
    @FormUrlEncoded
    Observable<JsonResult<List<Article>>> getChapters(@FieldMap Map<String, Object> params);


    /**
     * 获取AI朗读
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("m/api.php?action=read&job=ai&sign=a01b1549aa9035b8976a1cc20e7a3a8e")
    Observable<JsonResult<List<AiReadListDto>>> getAiReadList(@FieldMap Map<String, Object> map);


    /**
     * 获取帖子详情和评论列表
     * @param params
     * @return
     */
    @POST(ApiConstant.GET_REPLY_LIST)
    @FormUrlEncoded
    Observable<PageResult<Map<String, Object>, PageDto>> getInvitationDetail(@FieldMap Map<String, Object> params);


    /**
     * 获取书名
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_NAME)
    Observable<JsonResult<String>> getBookName(@FieldMap Map<String, Object> map);

    /**
     * 获取评论列表
     * @param params
     * @return
     */
    @POST(ApiConstant.GET_REPLY_LIST)
    @FormUrlEncoded
    Observable<PageResult<Map<String, Object>, PageDto>> getReplyList(@FieldMap Map<String, Object> params);

    /**
     * 挖坟
     * @param map
     * @return
     */
    @POST(ApiConstant.DIG_INVITATION)
    @FormUrlEncoded
    Observable<JsonResult<Object>> digInvitation(@FieldMap Map<String, Object> map);

    /**
     * 加入书单
     * @param map
     * @return
     */
    @POST(ApiConstant.ADD_TO_BOOK_LIST_URL)
    @FormUrlEncoded
    Observable<JsonResult<Object>> addToBookList(@FieldMap Map<String, Object> map);

    /**
     * 喜欢某本书单
     * @param map
     * @return
     */
    @POST("hack.php?from=app&oauth=post_favor_shudan")
    @FormUrlEncoded
    Observable<JsonResult<FollowUserDto>>  likeBookList(@FieldMap Map<String, Object> map);

    /**
     * 获取书单列表
     * @param map
     * @return
     */
    @POST(ApiConstant.GET_BOOK_TYPE_LIST_URL)
    @FormUrlEncoded
    Observable<JsonResult<List<BookType>>> getBookTypeList(@FieldMap Map<String, Object> map);


    /**
     * 创建书单
     * @param map
     * @return
     */
    @POST(ApiConstant.ADD_BOOK_TYPE_URL)
    @FormUrlEncoded
    Observable<JsonResult<Object>> addBookTypeUrl(@FieldMap Map<String, Object> map);



    /**
     * 回复
     * @param map
     * @return
     */
    @POST(ApiConstant.REPLY_TIE_ZI_URL)
    @FormUrlEncoded
    Observable<JsonResult<Object>>replyPost(@FieldMap Map<String, Object> map);

    /**
     * 他们这样发过现成帖
     * @param map
     * @return
     */
    @POST("/m/api.php?action=read&job=like&sign=a01b1549aa9035b8976a1cc20e7a3a8e")
    @FormUrlEncoded
    Observable<JsonResult<List<TieziOtherLikeDto>>>theyLike(@FieldMap Map<String, Object> map);

    /**
     * 分享到论坛
     * @param map
     * @return
     */
    @POST(ApiConstant.SHARE_TO_FRIEND)
    @FormUrlEncoded
    Observable<JsonResult<Object>> shareToFriend(@FieldMap Map<String, Object> map);
}
