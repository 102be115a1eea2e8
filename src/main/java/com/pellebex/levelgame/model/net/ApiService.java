/*
 * Declares this module's Retrofit calls as RxJava Observables, each a POST whose reply is parsed
 * into a JsonResult wrapping the shown payload type. Form-encoded calls take their fields from a
 * map, so callers set every key and value. The design-work upload sends a raw request body
 * instead. Nothing is sent until an Observable is subscribed.
 */
package com.pellebex.levelgame.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.levelgame.model.dto.LevelChapterDto;
import com.pellebex.levelgame.model.dto.UserLevelInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

public interface ApiService extends Api {


    /**
     * Sends the RequestBody that the caller built exactly as given, with no form encoding.
     */
    @Streaming
    @POST(ApiConstant.SAVE_DESIGN_WORK)
    Observable<JsonResult<Object>> saveDesignWork(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST(ApiConstant.SAVE_PLAN_DECORATOR)
    Observable<JsonResult<Object>> savePlanDecorator(@FieldMap Map<String, Object> params);

    /**
     * The items of the reply's list are rebuilt as LevelChapterDto objects.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_LEVEL_CHAPTERS)
    Observable<JsonResult<List<LevelChapterDto>>> getLevelChapters(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.GET_LEVEL_INFO_LIST)
    Observable<JsonResult<List<LevelInfoDto>>> getLevelInfoList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.USER_LEVEL_INFO)
    Observable<JsonResult<UserLevelInfo>> userLevelInfo(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST(ApiConstant.CREDIT_LEVEL_GROUP)
    Observable<JsonResult<Object>> creditLevelGroup(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.FINISH_CHAPTER)
    Observable<JsonResult<GameTaskResultDto>> finishChapter(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.FINISH_LEVEL)
    Observable<JsonResult<GameTaskResultDto>> finishLevel(@FieldMap Map<String, Object> params);

    /**
     * Uses a literal path rather than an ApiConstant entry, unlike the other calls.
     */
    @FormUrlEncoded
    @POST("/api/insetplan/credit/")
    Observable<JsonResult<Object>> finishDesignTaskCredit(@FieldMap Map<String, Object> params);

}
