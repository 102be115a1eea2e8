/*
 * Declares the Retrofit endpoints of this module. Each method POSTs a form-encoded body built from
 * the given map to one ApiConstant path and returns an RxJava Observable of the parsed JsonResult.
 * The response type parameter tells the converter how to read the body, ranging from a bare Object
 * for calls whose payload carries no DTO up to typed DTOs, lists and PageResult pages. Nothing is
 * sent until the Observable is subscribed.
 */
package com.pellebex.designworks.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.PageResult;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.model.dto.DecorationCommentDto;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.model.dto.EntrustGameTaskDto;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.model.dto.HomeGameTaskDto;
import com.pellebex.designworks.model.dto.LevelRewardDto;
import com.pellebex.designworks.model.dto.MatchInfoDto;
import com.pellebex.designworks.model.dto.RewardDto;
import com.pellebex.designworks.model.dto.SignInfoDto;
import com.pellebex.designworks.model.dto.TaskRewardDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each map entry becomes one form field whose value is turned into a string. Retrofit rejects a
 * null key or value in a FieldMap, so callers must leave unset parameters out instead of putting
 * null. getDesignTaskList2 and getCurrentTaskPage use the same path and return type and differ
 * only by name. getDesignSignInfo and getSignInfo return the same SignInfoDto list from two
 * different paths.
 */
public interface ApiService extends Api {
    /**
     * 签到
     */
    @POST(ApiConstant.SIGN)
    @FormUrlEncoded
    Observable<JsonResult<Object>> sign(@FieldMap Map<String, Object> map);

    /**
     * 补签
     */
    @POST(ApiConstant.REISSUE)
    @FormUrlEncoded
    Observable<JsonResult<Object>> reissue(@FieldMap Map<String, Object> map);

    /**
     * 设置自定义信息
     */
    @POST(ApiConstant.INSET_USERINFO)
    @FormUrlEncoded
    Observable<JsonResult<Object>> insetUserinfo(@FieldMap Map<String, Object> map);

    /**
     * Has the same request shape as sign but posts to the DESIGN_SIGN path. Its payload is
     * declared as Object, so callers can rely only on the JsonResult wrapper, not on a typed body.
     */
    @POST(ApiConstant.DESIGN_SIGN)
    @FormUrlEncoded
    Observable<JsonResult<Object>> designSign(@FieldMap Map<String, Object> map);

    /**
     * Counterpart of reissue that posts to DESIGN_REISSUE instead. Like designSign, its result is
     * typed as Object, so any body the server returns is parsed into a generic value rather than a
     * DTO.
     */
    @POST(ApiConstant.DESIGN_REISSUE)
    @FormUrlEncoded
    Observable<JsonResult<Object>> designReissue(@FieldMap Map<String, Object> map);

    /**
     * 上报等级
     */
    @POST(ApiConstant.REPORT_LEVEL)
    @FormUrlEncoded
    Observable<JsonResult<LevelRewardDto>> reportLevel(@FieldMap Map<String, Object> map);

    /**
     * 上报时间
     */
    @POST(ApiConstant.REPORT_TIME)
    @FormUrlEncoded
    Observable<JsonResult<List<DecorationDto>>> reportTime(@FieldMap Map<String, Object> map);

    /**
     * 设计师装修评论信息
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_COMMENT_LIST)
    Observable<JsonResult<DecorationCommentDto>> getCommentList(@FieldMap Map<String, Object> map);

    /**
     * 设计师装修收藏
     */
    @FormUrlEncoded
    @POST(ApiConstant.COLLECT_DECORATION_WORK)
    Observable<JsonResult<Object>> collectDecorationWork(@FieldMap Map<String, Object> map);

    /**
     * 删除设计师装修作品
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_DECORATION_WORK)
    Observable<JsonResult<Object>> deleteDecorationWork(@FieldMap Map<String, Object> map);

    /**
     * 获取设计师装修作品
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DECORATION_WORK)
    Observable<JsonResult<DecorationWorkDto>> getDecorationWork(@FieldMap Map<String, Object> map);

    /**
     * 回复其他玩家的设计师装修信息
     */
    @FormUrlEncoded
    @POST(ApiConstant.REPLY_DECORATION_WORK)
    Observable<JsonResult<Object>> replyDecorationWork(@FieldMap Map<String, Object> map);

    /**
     * 设计师装修踩
     */
    @FormUrlEncoded
    @POST(ApiConstant.DIG_DECORATION_WORK)
    Observable<JsonResult<Object>> digDecorationWork(@FieldMap Map<String, Object> map);

    /**
     * 插画设计师作品评论信息
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_COMMENT_LIST)
    Observable<JsonResult<DecorationCommentDto>> getDesignCommentList(@FieldMap Map<String, Object> map);

    /**
     * 获取插画设计师收藏
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_COLLECTION_WORK)
    Observable<JsonResult<DecorationWorkDto>> getDesignCollectionWork(@FieldMap Map<String, Object> map);

    /**
     * 插画设计师作品收藏
     */
    @FormUrlEncoded
    @POST(ApiConstant.COLLECT_DESIGN_DECORATION_WORK)
    Observable<JsonResult<Object>> collectDesignDecorationWork(@FieldMap Map<String, Object> map);

    /**
     * 删除插画设计师作品
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_DESIGN_DECORATION_WORK)
    Observable<JsonResult<Object>> deleteDesignDecorationWork(@FieldMap Map<String, Object> map);

    /**
     * 获取插画设计师作品
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_WORK)
    Observable<JsonResult<DecorationWorkDto>> getDesignWork(@FieldMap Map<String, Object> map);

    /**
     * 回复插画设计师作品
     */
    @FormUrlEncoded
    @POST(ApiConstant.REPLY_DESIGN_DECORATION_WORK)
    Observable<JsonResult<Object>> replyDesignDecorationWork(@FieldMap Map<String, Object> map);

    /**
     * 插画设计师作品踩
     */
    @FormUrlEncoded
    @POST(ApiConstant.DIG_DESIGN_DECORATION_WORK)
    Observable<JsonResult<Object>> digDesignDecorationWork(@FieldMap Map<String, Object> map);

    /**
     * 领取设计师任务酬劳
     */
    @FormUrlEncoded
    @POST(ApiConstant.GAIN_DESIGN_TASK)
    Observable<JsonResult<TaskRewardDto>> gainDesignTask(@FieldMap Map<String, Object> map);

    /**
     * 获取当前设计师任务列表
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_TASK_LIST)
    Observable<JsonResult<HomeGameTaskDto>> getDesignTaskList(@FieldMap Map<String, Object> map);

    /**
     * 获取当前设计师任务
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_TASK)
    Observable<JsonResult<Object>> getDesignTask(@FieldMap Map<String, Object> map);

    /**
     * 完成分享任务
     */
    @FormUrlEncoded
    @POST(ApiConstant.FINISH_SHARE_TASK)
    Observable<JsonResult<Object>> finishShareTask(@FieldMap Map<String, Object> map);

    /**
     * 获取解锁的操作记录
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_UNLOCK_ITEM)
    Observable<JsonResult<PageResult<List<DecorationDto>, PageDto>>> getUnlockItem(@FieldMap Map<String, Object> map);

    /**
     * 批量解锁
     */
    @FormUrlEncoded
    @POST(ApiConstant.BATCH_BUY_MATTER)
    Observable<JsonResult<Object>> batchBuyMatter(@FieldMap Map<String, Object> map);

    /**
     * 获取累计签到奖励
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_REWARD)
    Observable<JsonResult<RewardDto>> getReward(@FieldMap Map<String, Object> map);

    /**
     * 领取累计签到奖励
     */
    @FormUrlEncoded
    @POST(ApiConstant.FINISH_REWARD)
    Observable<JsonResult<Object>> finishReward(@FieldMap Map<String, Object> map);

    /**
     * 设计师查询签到信息
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_SIGN_INFO)
    Observable<JsonResult<List<SignInfoDto>>> getDesignSignInfo(@FieldMap Map<String, Object> map);

    /**
     * 查询签到信息
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_SIGN_INFO)
    Observable<JsonResult<List<SignInfoDto>>> getSignInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取玩家任务列表
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_GAME_TASK_LIST)
    Observable<JsonResult<HomeGameTaskDto>> getGameTaskList(@FieldMap Map<String, Object> map);

    /**
     * 获取委托任务列表
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_TASK_LIST2)
    Observable<JsonResult<EntrustGameTaskDto>> getDesignTaskList2(@FieldMap Map<String, Object> map);

    /**
     * 获取当前任务列表
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_TASK_LIST2)
    Observable<JsonResult<EntrustGameTaskDto>> getCurrentTaskPage(@FieldMap Map<String, Object> map);

    /**
     * 获取玩家任务
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_GAME_TASK)
    Observable<JsonResult<HomeGameDataBean>> getGameTask(@FieldMap Map<String, Object> map);

    /**
     * 获取委托任务
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_DESIGN_TASK2)
    Observable<JsonResult<GameDataBean>> getDesignTask2(@FieldMap Map<String, Object> map);

    /**
     * 完成委托任务
     */
    @FormUrlEncoded
    @POST(ApiConstant.FINISH_DESIGN_TASK)
    Observable<JsonResult<GameTaskResultDto>> finishDesignTask(@FieldMap Map<String, Object> map);

    /**
     * 获取比赛信息
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_MATCH_INFO)
    Observable<JsonResult<MatchInfoDto>> getMatchInfo(@FieldMap Map<String, Object> map);

    /**
     * 比赛踩
     */
    @FormUrlEncoded
    @POST(ApiConstant.DIG_MATCH_WORK)
    Observable<JsonResult<Object>> digMatchWork(@FieldMap Map<String, Object> map);
}
