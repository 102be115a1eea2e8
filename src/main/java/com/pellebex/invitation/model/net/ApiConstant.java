/*
 * Holds the relative endpoint paths, with their fixed query strings, that the @POST annotations in
 * ApiService point at. These values must stay compile-time constants, because Java only accepts
 * constants as annotation values.
 */
package com.pellebex.invitation.model.net;

/**
 * Retrofit resolves a path that starts with a slash against the host root, which drops any path in
 * the base URL. A path without the slash is resolved relative to the base URL. Keep each path's
 * leading character as it is.
 */
public class ApiConstant {
    //获取公告列表
    public static final String GET_ANNOUNCEMENT_LIST = "m/api.php?action=notice&job=list&sign=8cb729a9fb045aeac76dd8640c196b83";
    //公告详情
    public static final String GET_ANNOUNCEMENT_DETAIL = "m/api.php?action=notice&job=read&sign=8cb729a9fb045aeac76dd8640c196b83";
    //公告弹窗
    public static final String GET_ANNOUNCEMENT_SHOW = "api/window/show/";
    //获取书籍
    public static final String GET_BOOKS = "m/api/readatt/pathdb/";
    //获取连载章节
    public static final String GET_CHAPTERS = "/m/article_listapp.php?from=app&oauth=get_lianzai_list";
    //获取书名
    public static final String GET_BOOK_NAME = "/m/api.php?action=read&job=toread&sign=a01b1549aa9035b8976a1cc20e7a3a8e";

    //获取回复列表
    public static final String GET_REPLY_LIST = "/m/readapp.php?from=app&oauth=get_read";
    //挖坟
    public static final String DIG_INVITATION = "/m/pw_ajax.php?from=app&oauth=post_dig";
    //加入书单
    public static final String ADD_TO_BOOK_LIST_URL = "/hack.php?from=app&oauth=post_addshudan";
    //获取书单列表
    public static final String GET_BOOK_TYPE_LIST_URL = "/hack.php?from=app&oauth=get_my_shudantype";
    //创建书单url
    public static final String ADD_BOOK_TYPE_URL = "/hack.php?from=app&oauth=add_my_shudantype";
    //回复
    public static final String REPLY_TIE_ZI_URL = "/m/post.php?from=app&oauth=post_repay";
    //分享到论坛
    public static final String SHARE_TO_FRIEND = "/m/api.php?action=toweibo&job=postarticle&sign=1bdfadeecc28acf2a6b96aa50860fc3e";
}
