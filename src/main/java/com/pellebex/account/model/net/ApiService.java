/*
 * Declares the account module's HTTP calls as a Retrofit interface; each call is a form-encoded
 * POST to a path from ApiConstant or, for three methods, a literal path. Callers build a Map whose
 * entries become the form body. They get back an RxJava Observable which, with Retrofit's RxJava
 * adapter, sends the request only when subscribed. Responses are parsed into JsonResult wrappers,
 * or PageResult wrappers that pair a body with a PageDto, around the DTO types imported here.
 */
package com.pellebex.account.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.PageResult;
import com.pellebex.account.model.dto.BookList;
import com.pellebex.account.model.dto.CollectInvitation;
import com.pellebex.account.model.dto.DianZanDto;
import com.pellebex.account.model.dto.DianZanTieZi;
import com.pellebex.account.model.dto.Medal;
import com.pellebex.account.model.dto.MyPostDto;
import com.pellebex.account.model.dto.OthersBiaoQianDto;
import com.pellebex.account.model.dto.ShareMoneyDto;
import com.pellebex.account.model.dto.ShuQianDto;
import com.pellebex.account.model.dto.ShujiaInfoDto;
import com.pellebex.account.model.dto.ShujiaLikeDto;
import com.pellebex.account.model.dto.ShujiaRankDto;
import com.pellebex.account.model.dto.WebCollectDto;
import com.pellebex.account.model.dto.Zhuanji;
import com.pellebex.common.model.dto.FollowUserDto;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.qmlikecommon.model.dto.ListProduct;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService extends Api {

    /**
     * 获取专辑列表
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_ALBUM)
    Observable<JsonResult<List<Zhuanji>>> getMyAlbum(@FieldMap Map<String, Object> params);

    /**
     * 删除我的专辑
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_ALBUM)
    Observable<JsonResult<Object>> deleteAlbum(@FieldMap Map<String, Object> params);

    /**
     * 获取专辑详细内容
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_ALBUM_DETAIL)
    Observable<JsonResult<List<ListProduct>>> getAlbumDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取书单信息
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_LIST)
    Observable<JsonResult<List<BookList>>> getBookList(@FieldMap Map<String, Object> params);

    /**
     * 删除书单
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_BOOK_LIST)
    Observable<JsonResult<Object>> deleteBookList(@FieldMap Map<String, Object> params);

    /**
     * 删除书单内容
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_BOOK_LIST_INFO)
    Observable<JsonResult<Object>> deleteBookListInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取书单内容
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_LIST_DETAIL)
    Observable<PageResult<List<Tiezi>, PageDto>> getBookListDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取点赞数
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DIG_COUNT)
    Observable<JsonResult<DianZanDto>> getDigCount(@FieldMap Map<String, Object> params);


    /**
     * 收藏专辑
     */
    @FormUrlEncoded
    @POST(ApiConstant.LIKE_ALBUM)
    Observable<JsonResult<Object>> likeAlbum(@FieldMap Map<String, Object> params);

    /**
     * 点赞、取消点赞书单
     */
    @FormUrlEncoded
    @POST("hack.php?from=app&oauth=post_favor_shudan")
    Observable<JsonResult<FollowUserDto>> likeBookList(@FieldMap Map<String, Object> params);

    /**
     * 获取我赞过的专辑
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_MY_LIKER)
    Observable<JsonResult<List<ListProduct>>> getMyLiker(@FieldMap Map<String, Object> params);

    /**
     * 删除我的帖子
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_INVITATION)
    Observable<JsonResult<Object>> deleteInvitation(@FieldMap Map<String, Object> params);

    /**
     * 获取关注列表
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_MY_FOLLOW)
    Observable<PageResult<Map<String, Object>, PageDto>> getMyFollows(@FieldMap Map<String, Object> params);

    /**
     * 获取粉丝列表
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_MY_FANS)
    Observable<PageResult<Map<String, Object>, PageDto>> getMyFans(@FieldMap Map<String, Object> params);

    /**
     * 获得友链列表
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_MY_FRIEND)
    Observable<PageResult<Map<String, Object>, PageDto>> getMyFriends(@FieldMap Map<String, Object> params);

    /**
     * 获得友人动态
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_FRIEND_DYNAMIC)
    Observable<JsonResult<List<Tiezi>>> getFriendDynamic(@FieldMap Map<String, Object> params);

    /**
     * 获得我的动态
     */
    @FormUrlEncoded
    @POST("/m/apps.php?from=app&oauth=get_article")
    Observable<JsonResult<List<Tiezi>>> getDynamic(@FieldMap Map<String, Object> params);

    /**
     * 获得动态（非自己）
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_PERSONAL_DYNAMIC)
    Observable<JsonResult<List<Tiezi>>> getPersonalDynamic(@FieldMap Map<String, Object> params);

    /**
     * 获取个人专辑
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_PERSONAL_ALBUM)
    Observable<JsonResult<List<Zhuanji>>> getPersonalAlbum(@FieldMap Map<String, Object> params);

    /**
     * 获取勋章、等级
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_MY_MEDAL)
    Observable<PageResult<List<Medal>, PageDto>> getMyMedal(@FieldMap Map<String, Object> params);

    /**
     * 赞踩帖子
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DIG_INVITATION)
    Observable<JsonResult<DianZanTieZi>> getDigInvitation(@FieldMap Map<String, Object> params);

    /**
     * 获取我的分享
     */
    @FormUrlEncoded
    @POST(ApiConstant.SHARE)
    Observable<JsonResult<ShareMoneyDto>> share(@FieldMap Map<String, Object> params);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("m/api.php?action=del&sign=c3c7a9d7c96d5a83d7c5596db7a9e5cf")
    Observable<JsonResult<Object>> deleteDynamic(@FieldMap Map<String, Object> params);


    /**
     * 删除我的收藏中网址
     */
    @FormUrlEncoded
    @POST(ApiConstant.WEB_COLLECTION)
    Observable<JsonResult<Object>> deleteCollection(@FieldMap Map<String, Object> params);

    /**
     * 获取书签
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOKMARK)
    Observable<JsonResult<List<ShuQianDto>>> getBookmark(@FieldMap Map<String, Object> params);

    /**
     * 删除书签
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_BOOKMARK)
    Observable<JsonResult<Object>> deleteBookmark(@FieldMap Map<String, Object> params);


    /**
     * 查询用户
     */
    @FormUrlEncoded
    @POST(ApiConstant.SEARCH_USER)
    Observable<JsonResult<Map<String, Object>>> searchUser(@FieldMap Map<String, Object> params);

    /**
     * 获取收藏网站
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_COLLECT_WEB)
    Observable<PageResult<List<WebCollectDto>, PageDto>> getCollectWeb(@FieldMap Map<String, Object> params);

    /**
     * 获取用户标签
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_PERSONAL_LABEL)
    Observable<JsonResult<OthersBiaoQianDto>> getPersonalLabel(@FieldMap Map<String, Object> params);

    /**
     * 获得書架排行
     */
    @FormUrlEncoded
    @POST(ApiConstant.BOOKCASE_RANK)
    Observable<JsonResult<List<ShujiaRankDto>>> bookcaseRank(@FieldMap Map<String, Object> params);

    /**
     * 获得書架排行信息
     */
    @FormUrlEncoded
    @POST(ApiConstant.SHUJIA_RANK_INFO)
    Observable<JsonResult<ShujiaInfoDto>> shujiaRankInfo(@FieldMap Map<String, Object> params);

    /**
     * 查询用户是不是我的好友
     */
    @FormUrlEncoded
    @POST(ApiConstant.CHECK_FRIEND)
    Observable<JsonResult<String>> checkFriend(@FieldMap Map<String, Object> params);

    /**
     * 查询书架点赞
     */
    @FormUrlEncoded
    @POST(ApiConstant.SHUJIA_BELIKE)
    Observable<JsonResult<List<ShujiaLikeDto>>> shujiaBelike(@FieldMap Map<String, Object> params);

    /**
     * 获取书架信息
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOKCASE_INFO)
    Observable<JsonResult<ShujiaInfoDto>> getBookcaseInfo(@FieldMap Map<String, Object> params);

    /**
     * 点赞书架
     */
    @FormUrlEncoded
    @POST(ApiConstant.LIKE_BOOKCASE)
    Observable<JsonResult<Object>> likeBookcase(@FieldMap Map<String, Object> params);

    /**
     * 设置书架icon和背景
     */
    @FormUrlEncoded
    @POST(ApiConstant.SET_BOOKCASE_INFO)
    Observable<JsonResult<Object>> setBookcaseInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取我的帖子的收藏
     */
    @FormUrlEncoded
    @POST(ApiConstant.MY_POST_COLLECTION)
    Observable<JsonResult<PageResult<List<MyPostDto>, PageDto>>> myPostCollection
    (@FieldMap Map<String, Object> params);

    /**
     * 删除帖子的收藏
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_MY_POST_COLLECTION)
    Observable<JsonResult<Object>> deleteMyPostCollection
    (@FieldMap Map<String, Object> params);

    /**
     * 删除专辑收藏
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_COLLECTED_ALBUM)
    Observable<JsonResult<Object>> deleteCollectedAlbum
    (@FieldMap Map<String, Object> params);

    /**
     * 获取他人帖子的收藏
     */
    @FormUrlEncoded
    @POST(ApiConstant.OTHER_POST_COLLECTION)
    Observable<JsonResult<List<CollectInvitation>>> otherPostCollection
    (@FieldMap Map<String, Object> params);
}
