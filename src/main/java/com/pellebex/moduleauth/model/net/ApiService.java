/*
 * Retrofit interface that declares the module's HTTP calls, each returning an RxJava Observable.
 * Most calls post form fields from a caller-built map and get a JsonResult envelope whose data is
 * typed per call. The WeChat and Weibo calls use absolute URLs, which Retrofit sends to that host
 * instead of the base URL, and they parse the raw response without the envelope. Paths that start
 * with "/" resolve from the host root. Paths without it resolve against the base URL's own path.
 */
package com.pellebex.moduleauth.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.moduleauth.model.bean.CheckUpdateDto;
import com.pellebex.moduleauth.model.bean.HolidayDto;
import com.pellebex.moduleauth.model.bean.SinaUserInfo;
import com.pellebex.moduleauth.model.d.WeChatInfoDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface ApiService extends Api {

    /**
     * Posts to the same profile-edit path as editUserProfile, but parses the envelope's data as a
     * LoginResult.
     */
    @FormUrlEncoded
    @POST(ApiConstant.EDIT_USER_PROFILE)
    Observable<JsonResult<LoginResult>> updatePassword(@FieldMap Map<String, Object> params);

    /**
     * The three social-login calls differ only in the oauth query value. Each returns the same
     * LoginResult envelope as account login.
     */
    @FormUrlEncoded
    @POST("/m/register.php?from=app&oauth=qq_oauth_login")
    Observable<JsonResult<LoginResult>> qqLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/m/register.php?from=app&oauth=wx_oauth_login")
    Observable<JsonResult<LoginResult>> weChatLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/m/register.php?from=app&oauth=weibo_oauth_login")
    Observable<JsonResult<LoginResult>> weiBoLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/m/register.php?from=app&oauth=post_bind_mobile")
    Observable<JsonResult<Object>> bindPhone(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.EDIT_USER_PROFILE)
    Observable<JsonResult<Object>> editUserProfile(@FieldMap Map<String, Object> params);

    /**
     * Not form-encoded: the caller supplies a complete multipart body, as
     * EditProfilePresenter.editAvatar builds it.
     */
    @POST(ApiConstant.EDIT_USER_AVATAR)
    @Streaming
    Observable<JsonResult<Object>> editUserAvatar(@Body RequestBody params);

    @FormUrlEncoded
    @POST("/m/register.php?from=app&oauth=send_bind_code")
    Observable<JsonResult<Object>> getBindPhoneCode(@FieldMap Map<String, Object> params);

    /**
     * Returns WeChatInfoDto directly, so no JsonResult success check applies to this or the token
     * call.
     */
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/userinfo")
    Observable<WeChatInfoDto> getWeChatInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WeChatInfoDto> getWeChatToken(@FieldMap Map<String, Object> params);

    /**
     * Uses GET with QueryMap, so the map entries go into the URL query rather than a form body.
     */
    @GET("https://api.weibo.com/2/users/show.json")
    Observable<SinaUserInfo> getWeiBoInfo(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/m/login.php?from=app&oauth=user_login")
    Observable<JsonResult<LoginResult>> loginByAccount(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.SEND_REGISTER_SMS)
    Observable<JsonResult<Object>> sendRegisterSms(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.GET_MODIFY_PASSWORD_CODE)
    Observable<JsonResult<Object>> getModifyPasswordCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.MODIFY_PASSWORD)
    Observable<JsonResult<LoginResult>> modifyPassword(@FieldMap Map<String, Object> params);

    /**
     * No leading slash, so this and the following paths resolve relative to the base URL's path.
     */
    @FormUrlEncoded
    @POST("m/register.php?from=app&oauth=send_register_code")
    Observable<JsonResult<Object>> sendRegisterCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("m/register.php?from=app&oauth=post_register")
    Observable<JsonResult<Object>> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/holiday/get/")
    Observable<JsonResult<HolidayDto>> checkHoliday(@FieldMap Map<String, Object> params);

    /**
     * Fixed parameters ride in the path's query string, so callers may pass an empty map. The data
     * is a list of update entries.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=version&job=update_a&sign=5a5a68b84f8fbd6d1d47ae5a6908a549&")
    Observable<JsonResult<List<CheckUpdateDto>>> checkUpdate(@FieldMap Map<String, Object> params);
}
