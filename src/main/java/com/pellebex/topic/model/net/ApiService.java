/*
 * Declares the topic module's form-encoded POST requests for Retrofit; each call sends the given
 * map as form fields and yields an RxJava Observable of a JsonResult around the typed body.
 * Presenters build the map, get the service from BasePresenter, apply the shared apply()
 * transformer and subscribe a RequestCallBack that receives the unpacked result.
 */
package com.pellebex.topic.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;
import com.pellebex.topic.model.dto.HotTopicDetailDto;
import com.pellebex.topic.model.dto.HotTopicDto;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths come from ApiConstant except for getBookStackAD, whose path and query string are written
 * inline. TopAdPresenter calls getBookStackAD through getApiServiceV1, while the other presenters
 * use getApiServiceV2. A null value in a params map makes Retrofit throw instead of sending the
 * request.
 */
public interface ApiService extends Api {

    /**
     * 热门话题详情
     */
    @FormUrlEncoded
    @POST(ApiConstant.TOPIC_DETAIL)
    Observable<JsonResult<HotTopicDetailDto>> topicDetail(@FieldMap Map<String, Object> params);

    /**
     * 热门话题列表
     */
    @FormUrlEncoded
    @POST(ApiConstant.TOPIC_LIST)
    Observable<JsonResult<HotTopicDto>> getHotTopicList(@FieldMap Map<String, Object> params);

    /**
     * 阅读话题
     */
    @FormUrlEncoded
    @POST(ApiConstant.READ_TOPIC)
    Observable<JsonResult<Object>> readTopic(@FieldMap Map<String, Object> params);

    /**
     * 关注话题
     */
    @FormUrlEncoded
    @POST(ApiConstant.FOLLOW_TOPIC)
    Observable<JsonResult<Object>> followTopic(@FieldMap Map<String, Object> params);

    /**
     * 取消关注话题
     */
    @FormUrlEncoded
    @POST(ApiConstant.UN_FOLLOW_TOPIC)
    Observable<JsonResult<Object>> unFollowTopic(@FieldMap Map<String, Object> params);

    /**
     * 创建话题
     */
    @FormUrlEncoded
    @POST(ApiConstant.CREATE_TOPIC)
    Observable<JsonResult<Object>> createTopic(@FieldMap Map<String, Object> params);

    /**
     * 书库广告
     */
    @FormUrlEncoded
    @POST("m/api.php?action=shuku&sign=YOUR_API_SIGN")
    Observable<JsonResult<BookStackADDto>> getBookStackAD(@FieldMap Map<String, Object> params);

}
