/*
 * Holds the relative endpoint paths that ApiService's POST annotations use; each is a compile-time
 * constant, which annotation arguments require, and each begins and ends with a slash, so Retrofit
 * resolves it from the host root rather than appending it to the base URL's path.
 */
package com.pellebex.appqmworkshop.model.api;

public class ApiConstant {
    /**
     * 获取设计分类
     */
    public static final String GET_DESIGN_CLASSIFY = "/api/inset/class/";
    /**
     * 获取设计列表
     */
    public static final String GET_DESIGN_LIST = "/api/inset/list/";

    /**
     * 保存设计作品
     */
    public static final String SAVE_DESIGN_WORK = "/api/inset/photosave/";

    /**
     * 删除保存的设计
     */
    public static final String DELETE_DESIGN_WORK = "/api/inset/photodel/";

    /**
     * 获取banner
     */
    public static final String GET_BANNER = "/api/inset/top/";
    /**
     * 保存分类
     */
    public static final String SAVE_CLASSIFY = "/api/inset/photoclass/";
    /**
     * 分享信息
     */
    public static final String SHARE_INFO = "/api/inset/share/";
    /**
     * 获取支持的字体列表
     */
    public static final String GET_FONT_FAMILY = "/api/font/list/";
    /**
     * 购买设计
     */
    public static final String BUY_DESIGN = "/api/inset/pay/";
}
