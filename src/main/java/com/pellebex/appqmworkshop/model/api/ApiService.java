/*
 * Declares the Retrofit endpoints for the design module. Each call POSTs to a path from
 * ApiConstant and returns an RxJava Observable wrapping a JsonResult of the expected payload type.
 * Every call except saveDesignWork is form-urlencoded, so each key and value of the caller's map
 * becomes one form field. saveDesignWork instead sends a prebuilt RequestBody as the raw body, and
 * @Streaming makes Retrofit hand over the response without buffering it all in memory first.
 */
package com.pellebex.appqmworkshop.model.api;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.pellebex.appqmworkshop.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.model.dto.DesignListDto;
import com.pellebex.appqmworkshop.model.dto.DesignWorkClassifyDto;
import com.pellebex.designlevel.model.dto.FontFamilyDto;
import com.pellebex.designlevel.model.dto.ShareInfoDto;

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
 * Extends the network module's Api; each returned Observable only sends its request when
 * subscribed, so a caller that never subscribes sends nothing.
 */
public interface ApiService extends Api {
    /**
     * 获取设计分类
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_CLASSIFY)
    Observable<JsonResult<List<DesignClassifyDto>>> getDesignClassify(@FieldMap Map<String, Object> params);

    /**
     * 获取设计列表
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_LIST)
    Observable<JsonResult<DesignListDto>> getDesignList(@FieldMap Map<String, Object> params);

    /**
     * 保存分类
     */
    @FormUrlEncoded
    @POST(ApiConstant.SAVE_CLASSIFY)
    Observable<JsonResult<List<DesignWorkClassifyDto>>> getSaveClassify(@FieldMap Map<String, Object> params);

    /**
     * 保存设计作品
     */
    @Streaming
    @POST(ApiConstant.SAVE_DESIGN_WORK)
    Observable<JsonResult<Object>> saveDesignWork(@Body RequestBody files);

    /**
     * 删除保存的作品
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_DESIGN_WORK)
    Observable<JsonResult<Object>> deleteDesignWork(@FieldMap Map<String, Object> params);

    /**
     * 获取banner
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BANNER)
    Observable<JsonResult<Map<String, Object>>> getBanner(@FieldMap Map<String, Object> params);

    /**
     * 分享信息
     */
    @FormUrlEncoded
    @POST(ApiConstant.SHARE_INFO)
    Observable<JsonResult<ShareInfoDto>> shareInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取支持的字体列表
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_FONT_FAMILY)
    Observable<JsonResult<List<FontFamilyDto>>> getFontFamily(@FieldMap Map<String, Object> params);

    /**
     * 购买设计
     */
    @FormUrlEncoded
    @POST(ApiConstant.BUY_DESIGN)
    Observable<JsonResult<Object>> buyDesign(@FieldMap Map<String, Object> params);
}
