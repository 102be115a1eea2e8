/*
 * Collects the endpoint paths that ApiService's Retrofit annotations use, one String per call.
 * They are compile-time constants, which is what lets them appear as annotation values.
 */
package com.pellebex.designlevel.model.api;

/**
 * Every path ends in a slash. Paths that start with a slash are resolved by Retrofit against the
 * base URL's host root. GET_HOME_CLASSIFY and GET_INVITE_INFO lack the leading slash, so they are
 * resolved relative to the base URL's own path.
 */
public class ApiConstant {
    /**
     * 广告轮播
     */
    public static final String AD_CONFIG = "/api/inset/ad/";
    /**
     * 购买设计图
     */
    public static final String BUY_DESIGN = "/api/inset/pay/";
    /**
     * 删除设计作品
     */
    public static final String DELETE_DESIGN_WORK = "/api/inset/photodel/";
    /**
     * 删除笔记
     */
    public static final String DELETE_NOTE = "/api/account/del/";
    /**
     * Used by ApiService.doPlanDecorator, a form-encoded POST whose reply has no typed payload
     * (JsonResult of Object).
     */
    public static final String DO_PLAN_DECORATOR = "/api/insetplan/doing/";
    /**
     * 完成剧本
     */
    public static final String FINISH_PLOT = "/api/insetplan/textgain/";
    /**
     * 获取首页Banner
     */
    public static final String GET_BANNER = "/api/inset/top/";
    /**
     * 获取常用颜色
     */
    public static final String GET_COLORS = "/api/inset/color/";
    /**
     * 获取设计图分类
     */
    public static final String GET_DESIGN_CLASSIFY = "/api/inset/class/";
    /**
     * 获取设计图列表
     */
    public static final String GET_DESIGN_LIST = "/api/inset/list/";
    /**
     * 获取字体
     */
    public static final String GET_FONT_FAMILY = "/api/font/list/";
    /**
     * 获取首页分类
     */
    public static final String GET_HOME_CLASSIFY = "api/inset/planclass/";
    /**
     * 获取邀请信息
     */
    public static final String GET_INVITE_INFO = "api/insetjob/viplist/";
    /**
     * 获取笔记列表
     */
    public static final String GET_NOTE_LIST = "/api/account/list/";
    /**
     * 获取画材材料分类列表
     */
    public static final String GET_PAINT_MATTER_CLASSIFY = "/api/account/matterclass/";
    /**
     * 获取画材材料列表
     */
    public static final String GET_PAINT_MATTER_LIST = "/api/account/matterlist/";
    /**
     * 获取上传设计图列表
     */
    public static final String GET_UPLOAD_DESIGN = "/api/upload/list/";
    /**
     * 笔记封面
     */
    public static final String NOTE_COVER = "/api/account/background/";
    /**
     * 保存分类
     */
    public static final String SAVE_CLASSIFY = "/api/inset/photoclass/";
    /**
     * 保存设计
     */
    public static final String SAVE_DECORATOR = "/api/inset/save/";
    /**
     * 保存设计图作品
     */
    public static final String SAVE_DESIGN_WORK = "/api/inset/photosave/";
    /**
     * 保存设计
     */
    public static final String SAVE_PANORAMIC_DECORATOR = "/api/inset/saveaddr/";
    /**
     * 分享图片和文字
     */
    public static final String SHARE_INFO = "/api/inset/share/";
    /**
     * 跳过剧本
     */
    public static final String SKIP_PLOT = "/api/insetplan/skiptextgain/";
    /**
     * Used by ApiService.updateNote, which posts a RequestBody the caller builds rather than form
     * fields.
     */
    public static final String UPDATE_NOTE = "/api/account/save/";
    /**
     * 上传设计图
     */
    public static final String UPLOAD_DESIGN = "/api/upload/add/";
    /**
     * 保存笔记
     */
    public static final String UPLOAD_NOTE = "/api/account/attachadd/";
}
