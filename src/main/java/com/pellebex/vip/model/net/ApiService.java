/*
 * Declares the Retrofit calls for the VIP and gold-credit screens. Each call posts a form-encoded
 * body built from the caller's map and returns an RxJava Observable of JsonResult wrapping a typed
 * payload. The presenters build the maps, apply their compose step and subscribe, and nothing here
 * adds fields. Several methods share one path and differ only in the payload type, so a response
 * from the same getorder URL is parsed as ALiPayDto or WeiXinPayDto depending on which method the
 * caller picks. The caller must therefore match the method to the paytype it sends.
 */
package com.pellebex.vip.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.pellebex.vip.model.dto.ALiPayDto;
import com.pellebex.vip.model.dto.RechargeInfoDto;
import com.pellebex.vip.model.dto.RechargeRecordDto;
import com.pellebex.vip.model.dto.VipInfoDto;
import com.pellebex.vip.model.dto.WeiXinPayDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description:api
 */
public interface ApiService extends Api {

    @FormUrlEncoded
    @POST(ApiConstant.GET_VIP_INFO)
    Observable<JsonResult<List<VipInfoDto>>> getVipInfo(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.CREATE_WE_CHAT_ORDER)
    Observable<JsonResult<WeiXinPayDto>> createWeChatOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.CREATE_ALI_ORDER)
    Observable<JsonResult<ALiPayDto>> createAliOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.GET_GOLD_INFO)
    Observable<JsonResult<RechargeInfoDto>> getGoldInfo(@FieldMap Map<String, Object> params);

    /**
     * The payload is typed as Object, so the result carries only success or failure;
     * RechargeGoldPresenter ignores the data.
     */
    @FormUrlEncoded
    @POST(ApiConstant.RECHARGE_GOLD)
    Observable<JsonResult<Object>> rechargeGold(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.RECHARGE_RECORD)
    Observable<JsonResult<List<RechargeRecordDto>>> rechargeRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.DESIGN_GET_GOLD_INFO)
    Observable<JsonResult<RechargeInfoDto>> designGetGoldInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.DESIGN_RECHARGE_RECORD)
    Observable<JsonResult<List<RechargeRecordDto>>> designRechargeRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.DESIGN_RECHARGE_GOLD)
    Observable<JsonResult<ALiPayDto>> designRechargeGoldForAli(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.DESIGN_RECHARGE_GOLD)
    Observable<JsonResult<WeiXinPayDto>> designRechargeGoldForWeChat(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_VIP_INFO)
    Observable<JsonResult<List<VipInfoDto>>> getDesignVipInfo(@FieldMap Map<String,Object> params);

    /**
     * Takes the same empty body as getDesignVipInfo but posts to insetbuyinfo; VipPresenter picks
     * one of the two by app version code.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_VIP_INFO_V2)
    Observable<JsonResult<List<VipInfoDto>>> getDesignVipInfoV2(@FieldMap Map<String,Object> params);


    @FormUrlEncoded
    @POST(ApiConstant.CREATE_DESIGN_CREATE_ORDER)
    Observable<JsonResult<ALiPayDto>> createDesignAliOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.CREATE_DESIGN_CREATE_ORDER)
    Observable<JsonResult<WeiXinPayDto>> createDesignWeChatOrder(@FieldMap Map<String, Object> params);


}
