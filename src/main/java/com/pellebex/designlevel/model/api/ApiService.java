/*
 * Declares the Retrofit interface for the app's server calls; each method maps one endpoint path
 * to an RxJava Observable. Paths come from ApiConstant, except that getDesignWork uses an inline
 * path and downloadImage takes a full URL at call time. Most calls are form-encoded POSTs whose
 * Map entries become form fields, decoded into a JsonResult around the payload type. Paged lists
 * wrap the payload in PageResult alongside PageDto. Retrofit issues no request until the returned
 * Observable is subscribed.
 */
package com.pellebex.designlevel.model.api;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.PageResult;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designlevel.model.dto.AdConfigDto;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.model.dto.DesignListDto;
import com.pellebex.designlevel.model.dto.DesignWorkClassifyDto;
import com.pellebex.designlevel.model.dto.FinishPlotDto;
import com.pellebex.designlevel.model.dto.FontFamilyDto;
import com.pellebex.designlevel.model.dto.InviteDto;
import com.pellebex.designlevel.model.dto.NoteCoverDto;
import com.pellebex.designlevel.model.dto.NoteDto;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.designlevel.model.dto.UploadDesignDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService extends Api {
    /**
     * 广告轮播
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.AD_CONFIG)
    Observable<JsonResult<AdConfigDto>> adConfig(@FieldMap Map<String, Object> params);

    /**
     * 购买设计图
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.BUY_DESIGN)
    Observable<JsonResult<Object>> buyDesign(@FieldMap Map<String, Object> params);

    /**
     * 删除设计作品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_DESIGN_WORK)
    Observable<JsonResult<Object>> deleteDesignWork(@FieldMap Map<String, Object> params);

    /**
     * 删除笔记
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_NOTE)
    Observable<JsonResult<Object>> deleteNote(@FieldMap Map<String, Object> params);

    /**
     * 设计完成改造
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.DO_PLAN_DECORATOR)
    Observable<JsonResult<Object>> doPlanDecorator(@FieldMap Map<String, Object> params);

    /**
     * 下载图片
     *
     * @param url
     * @return
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadImage(@Url String url);

    /**
     * 完成剧本
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.FINISH_PLOT)
    Observable<JsonResult<FinishPlotDto>> finishPlot(@FieldMap Map<String, Object> params);

    /**
     * 获取首页广告
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BANNER)
    Observable<JsonResult<Map<String, Object>>> getBanner(@FieldMap Map<String, Object> params);

    /**
     * 获取常用颜色
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_COLORS)
    Observable<JsonResult<List<String>>> getColors(@FieldMap Map<String, Object> params);

    /**
     * 获取设计图分类
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_CLASSIFY)
    Observable<JsonResult<List<DesignClassifyDto>>> getDesignClassify(@FieldMap Map<String, Object> params);

    /**
     * 获取设计图列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_LIST)
    Observable<JsonResult<DesignListDto>> getDesignList(@FieldMap Map<String, Object> params);

    /**
     * 获取设计作品列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/inset/photolist/")
    Observable<JsonResult<NoteCoverDto>> getDesignWork(@FieldMap Map<String, Object> params);

    /**
     * 获取字体列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_FONT_FAMILY)
    Observable<JsonResult<List<FontFamilyDto>>> getFontFamily(@FieldMap Map<String, Object> params);

    /**
     * 获取首页分类
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_HOME_CLASSIFY)
    Observable<JsonResult<List<DesignClassifyDto>>> getHomeClassify(@FieldMap Map<String, Object> params);

    /**
     * 获取邀请信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_INVITE_INFO)
    Observable<JsonResult<InviteDto>> getInviteInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取笔记列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_NOTE_LIST)
    Observable<JsonResult<PageResult<List<NoteDto>, PageDto>>> getNoteList(@FieldMap Map<String, Object> params);

    /**
     * 获取画材材料分类列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_PAINT_MATTER_CLASSIFY)
    Observable<JsonResult<List<DesignClassifyDto>>> getPaintMatterClassify(@FieldMap Map<String, Object> params);

    /**
     * 获取画材材料列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_PAINT_MATTER_LIST)
    Observable<JsonResult<PageResult<Map<String, Object>, PageDto>>> getPaintMatterList(@FieldMap Map<String, Object> params);

    /**
     * 获取保存分类列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.SAVE_CLASSIFY)
    Observable<JsonResult<List<DesignWorkClassifyDto>>> getSaveClassify(@FieldMap Map<String, Object> params);

    /**
     * 获取上传设计图列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_UPLOAD_DESIGN)
    Observable<JsonResult<List<UploadDesignDto>>> getUploadDesign(@FieldMap Map<String, Object> params);

    /**
     * 笔记封面
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.NOTE_COVER)
    Observable<JsonResult<PageResult<List<NoteCoverDto>, PageDto>>> noteCover(@FieldMap Map<String, Object> params);

    /**
     * 保存设计信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.SAVE_DECORATOR)
    Observable<JsonResult<Object>> saveDecorator(@FieldMap Map<String, Object> params);

    /**
     * 保存设计图作品
     *
     * @param params
     * @return
     */
    @Streaming
    @POST(ApiConstant.SAVE_DESIGN_WORK)
    Observable<JsonResult<Object>> saveDesignWork(@Body RequestBody params);

    /**
     * 保存全景编辑图片
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.SAVE_PANORAMIC_DECORATOR)
    Observable<JsonResult<Object>> savePanoramicDecorator(@FieldMap Map<String, Object> params);

    /**
     * 分享图片和文字
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.SHARE_INFO)
    Observable<JsonResult<ShareInfoDto>> shareInfo(@FieldMap Map<String, Object> params);

    /**
     * 跳过剧本
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ApiConstant.SKIP_PLOT)
    Observable<JsonResult<Object>> skipPlot(@FieldMap Map<String, Object> params);

    /**
     * 保存笔记
     *
     * @param params
     * @return
     */
    @Streaming
    @POST(ApiConstant.UPDATE_NOTE)
    Observable<JsonResult<Object>> updateNote(@Body RequestBody params);

    /**
     * 上传设计图
     *
     * @param params
     * @return
     */
    @Streaming
    @POST(ApiConstant.UPLOAD_DESIGN)
    Observable<JsonResult<UploadDesignDto>> uploadDesign(@Body RequestBody params);

    /**
     * 保存笔记
     *
     * @param params
     * @return
     */
    @Streaming
    @POST(ApiConstant.UPLOAD_NOTE)
    Observable<JsonResult<UploadDesignDto>> uploadNote(@Body RequestBody params);
}
