package com.pellebex.mudulemessage.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.pellebex.mudulemessage.model.dto.ChatListDto;
import com.pellebex.mudulemessage.model.dto.ConversationDto;
import com.pellebex.mudulemessage.model.dto.UnreadDto;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息接口声明
 */
public interface ApiService extends Api {

    @FormUrlEncoded
    @POST(ApiConstant.GET_CONVERSATION_LIST)
    Observable<JsonResult<ConversationDto>> getConversationList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.GET_MESSAGE_LIST)
    Observable<JsonResult<ChatListDto>> getMessageList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.DELETE_CONVERSATION)
    Observable<JsonResult<Object>> deleteConversation(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.GET_UNREAD_COUNT)
    Observable<JsonResult<UnreadDto.DataBean>> getUnreadMessageCount(@FieldMap Map<String, Object> params);

    /**
     * Multipart: the reported uid, the text and the images.
     */
    @POST(ApiConstant.REPORT_USER)
    Observable<JsonResult<Object>> reportUser(@Body RequestBody body);
}
