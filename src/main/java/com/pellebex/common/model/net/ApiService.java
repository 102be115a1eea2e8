/*
 * Declares Retrofit endpoints that return RxJava Observables wrapping JsonResult, each bound to an
 * ApiConstant path except the upload. Every call except uploadFile is a form-encoded POST: its map
 * becomes body fields while the path's query string stays fixed. Retrofit builds the
 * implementation from these annotations, and no request goes out until the returned Observable is
 * subscribed.
 */
package com.pellebex.common.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.pellebex.common.model.auth.MyVipInfoDto;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.bean.TagGuideDto;
import com.pellebex.common.model.bean.TextLabelDto;
import com.pellebex.common.model.bean.ThirdBindPhoneDto;
import com.pellebex.common.model.bean.VerifiedBean;
import com.pellebex.common.model.dto.CheckUpgradeDto;
import com.pellebex.common.model.dto.FollowUserDto;
import com.pellebex.common.model.dto.StatisticsSavePictureCountDto;
import com.pellebex.common.model.dto.UploadDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

/**
 * @see Api
 */
public interface ApiService extends Api {
    /**
     * The params map supplies the form fields; the reply is decoded as JsonResult holding a
     * CheckUpgradeDto.
     */
    @POST(ApiConstant.CHECK_UPGRADE)
    @FormUrlEncoded
    Observable<JsonResult<CheckUpgradeDto>> checkUpgrade(@FieldMap Map<String, Object> params);
    /**
     * This is the member API form of the user info call; getPersonalInfo below reaches the older
     * route and yields the same UserInfo type.
     */
    @POST(ApiConstant.GET_PERSONAL_INFO_V2)
    @FormUrlEncoded
    Observable<JsonResult<UserInfo>> getPersonalInfoV2(@FieldMap Map<String, Object> params);

    /**
     * The payload is typed as Object, so callers get no typed data beyond the JsonResult wrapper;
     * sendGameMessage below works the same way.
     */
    @POST(ApiConstant.SEND_MESSAGE)
    @FormUrlEncoded
    Observable<JsonResult<Object>> sendMessage(@FieldMap Map<String, Object> params);

    @POST(ApiConstant.SEND_GAME_MESSAGE)
    @FormUrlEncoded
    Observable<JsonResult<Object>> sendGameMessage(@FieldMap Map<String, Object> params);

    /**
     * getAdMainWhite and getAdWhite hit the same php endpoint with different action and sign
     * values, and both expect a list of strings.
     */
    @POST(ApiConstant.GET_AD_MAIN_WHITE)
    @FormUrlEncoded
    Observable<JsonResult<List<String>>> getAdMainWhite(@FieldMap Map<String, Object> params);

    @POST(ApiConstant.GET_AD_WHITE)
    @FormUrlEncoded
    Observable<JsonResult<List<String>>> getAdWhite(@FieldMap Map<String, Object> params);

    @POST(ApiConstant.GET_PERSONAL_INFO)
    @FormUrlEncoded
    Observable<JsonResult<UserInfo>> getPersonalInfo(@FieldMap Map<String, Object> params);


    /**
     * Follow and unfollow both return FollowUserDto and differ only in the oauth parameter of
     * their paths.
     */
    @POST(ApiConstant.FOLLOW_USER)
    @FormUrlEncoded
    Observable<JsonResult<FollowUserDto>> followUser(@FieldMap Map<String, Object> params);

    @POST(ApiConstant.UNFOLLOW_USER)
    @FormUrlEncoded
    Observable<JsonResult<FollowUserDto>> unFollowUser(@FieldMap Map<String, Object> params);

    /**
     * The status check and the identity submission both decode their reply into VerifiedBean.
     */
    @POST(ApiConstant.CHECK_VERIFIED)
    @FormUrlEncoded
    Observable<JsonResult<VerifiedBean>> checkVerified(@FieldMap Map<String, Object> params);

    @POST(ApiConstant.VERIFIED_IDENTITY)
    @FormUrlEncoded
    Observable<JsonResult<VerifiedBean>> verifiedIdentity(@FieldMap Map<String, Object> params);


    @POST(ApiConstant.ADD_TAG)
    @FormUrlEncoded
    Observable<JsonResult<TagGuideDto>> addTag(@FieldMap Map<String, Object> params);

    @POST(ApiConstant.GET_TEXT_TAG)
    @FormUrlEncoded
    Observable<JsonResult<TextLabelDto>> getTextTag(@FieldMap Map<String, Object> params);

    /**
     * Reading and saving the picture save statistics share StatisticsSavePictureCountDto, whose
     * string fields turn into ints on read.
     */
    @POST(ApiConstant.GET_STATISTICS_SAVE_PICTURE_COUNT)
    @FormUrlEncoded
    Observable<JsonResult<StatisticsSavePictureCountDto>> getStatisticsSavePictureCount(@FieldMap Map<String, Object> params);

    @POST(ApiConstant.SAVE_STATISTICS_SAVE_PICTURE_COUNT)
    @FormUrlEncoded
    Observable<JsonResult<StatisticsSavePictureCountDto>> saveStatisticsSavePictureCount(@FieldMap Map<String, Object> params);

    /**
     * Both phone binding calls return ThirdBindPhoneDto and carry the same sign in their paths.
     */
    @POST(ApiConstant.BIND_ACCOUNT)
    @FormUrlEncoded
    Observable<JsonResult<ThirdBindPhoneDto>> bindAccount(@FieldMap Map<String, Object> params);


    @POST(ApiConstant.CHECK_IS_BIND_ACCOUNT)
    @FormUrlEncoded
    Observable<JsonResult<ThirdBindPhoneDto>> checkIsBindAccount(@FieldMap Map<String, Object> params);

    @POST(ApiConstant.GET_USER_VIP_INFO)
    @FormUrlEncoded
    Observable<JsonResult<MyVipInfoDto>> getUserVipInfo(@FieldMap Map<String, Object> params);


    @Streaming
    @POST("m/api.php?action=attach&job=add&sign=3bbdd81cb7f2ec7362d9e6e4a50cf50b&categoryid=8")
    Observable<JsonResult<UploadDto>> uploadFile(@Body RequestBody requestBody);

    /**
     * Posts to the download count statistic path; the result payload is left as an untyped Object.
     */
    @POST(ApiConstant.STATISTIC_DOWNLOAD_COUNT)
    @FormUrlEncoded
    Observable<JsonResult<Object>> prepareDownload(@FieldMap Map<String, Object> params);

    /**
     * Adds a web page to the collected links; the params map holds strings only.
     */
    @POST(ApiConstant.WEB_COLLECTION)
    @FormUrlEncoded
    Observable<JsonResult<Object>> addCollection(@FieldMap Map<String, String> params);
}
