/*
 * Declares the Retrofit endpoints for this module, each a POST that returns an RxJava Observable
 * of the server's wrapped result. Four endpoints send URL-encoded form fields taken from a map, so
 * each map entry becomes one field. The upload sends a prebuilt request body instead.
 */
package com.pellebex.section.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.PageResult;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.qmlikecommon.model.dto.ListProduct;
import com.pellebex.qmlikecommon.model.dto.ThreadInfo;
import com.pellebex.section.model.dto.UploadInvitationDto;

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
    @FormUrlEncoded
    @POST(ApiConstant.GET_SECTION_LIST)
    Observable<PageResult<Map<String, Object>, PageDto>> getSectionList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.GET_SHOPPING_LIST)
    Observable<JsonResult<List<ListProduct>>> getShoppingList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.GET_SECTION_INFO)
    Observable<JsonResult<ThreadInfo>> getSectionInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/post.php?from=app&oauth=post_thread")
    Observable<JsonResult<Object>> publishInvitation(@FieldMap Map<String, Object> params);

    @Streaming
    @POST(ApiConstant.UPLOAD_FILE)
    Observable<JsonResult<UploadInvitationDto>> uploadInvitationFile(@Body RequestBody file);
}
