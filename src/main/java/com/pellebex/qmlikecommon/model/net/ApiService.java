/*
 * Declares the Retrofit endpoints the presenters call. Each one is a form-encoded POST whose body
 * fields come from a map the caller builds. The fixed action parameters are in each path's query
 * string, so callers add only per-request fields. Every reply is an RxJava Observable of
 * JsonResult wrapping the typed payload, which presenters reach through getApiServiceV1 and
 * subscribe to with a RequestCallBack.
 */
package com.pellebex.qmlikecommon.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;
import com.pellebex.qmlikecommon.model.dto.CalendarPostDto;
import com.pellebex.qmlikecommon.model.dto.CheckUidDto;
import com.pellebex.qmlikecommon.model.dto.RankPermissionDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * addAndDeleteCloudBookcase has two callers: AddCloudBookcasePresenter sends job=add with book
 * details, and DownloadStatisticPresenter sends only aid and cid=2. The three book-action
 * endpoints differ only in the job value in their paths.
 */
public interface ApiService extends Api {

	
	/**
	 * 收藏帖子
	 */
	@FormUrlEncoded
	@POST("/apps.php?from=app&oauth=post_collection&q=collection&a=favor&type=postfavor&ajax=1")
	Observable<JsonResult<Object>> collectTieZi(@FieldMap Map<String, Object> map);


	/**
	 * 删除云书架和添加到云书架
	 */
	@FormUrlEncoded
	@POST("/m/api.php?action=bookcase&sign=YOUR_BOOKCASE_SIGN")
	Observable<JsonResult<Object>> addAndDeleteCloudBookcase(@FieldMap Map<String, Object> map);


	/**
	 * 创建专辑
	 */
	@FormUrlEncoded
	@POST(ApiConstant.CREATE_ALBUM)
	Observable<JsonResult<Object>> createAlbum(@FieldMap Map<String, Object> map);


	/**
	 * 判断新注册用户是否会被禁言
	 */
	@FormUrlEncoded
	@POST("m/api.php?action=userinfo&job=banuid&sign=YOUR_USERINFO_SIGN")
	Observable<JsonResult<CheckUidDto>> getCutOffUid(@FieldMap Map<String, Object> parames);

	/**
	 *书栈广告接口
	 */
	@FormUrlEncoded
	@POST("m/api.php?action=shuku&sign=YOUR_SHUKU_SIGN")
	Observable<JsonResult<BookStackADDto>> getBookStackAD(@FieldMap Map<String, Object> parames);
	/**
	 * 判断老用户发帖权限
	 */
	@FormUrlEncoded
	@POST("m/api.php?action=book&job=show&sign=YOUR_BOOK_SIGN")
	Observable<JsonResult<List<RankPermissionDto>>> getOldUserRank(@FieldMap Map<String, Object> parames);
	
	/**
	 * 会员权限
	 */
	@FormUrlEncoded
	@POST("m/api.php?action=book&job=vipshow&sign=YOUR_BOOK_SIGN")
	Observable<JsonResult<List<RankPermissionDto>>> getRankPermission(@FieldMap Map<String, Object> parames);
	
	/**
	 * 签到
	 */
	@FormUrlEncoded
	@POST("m/api.php?action=book&job=calendar&sign=YOUR_BOOK_SIGN")
	Observable<JsonResult<CalendarPostDto.DataBean>> calendarPost(@FieldMap Map<String, Object> map);

}
