/*
 * Holds the relative endpoint paths, with their fixed query strings, that the account module's
 * Retrofit interface places in @POST annotations. Each is a compile-time String constant, which
 * annotation values require; WEB_COLLECTION reuses the common module's constant of the same name.
 * Most paths begin with a slash, which Retrofit resolves against the host root. GET_COLLECT_WEB
 * and MY_POST_COLLECTION have no leading slash and resolve against the base URL's path.
 */
package com.pellebex.account.model.net;

/**
 * Some keys share one path: GET_MY_FOLLOW and GET_MY_FRIEND both name the get_friend endpoint, and
 * SHUJIA_RANK_INFO and GET_BOOKCASE_INFO both name readatt likeinfo, so those calls differ only in
 * the form fields the caller posts. SHARE, GET_BOOKMARK and DELETE_BOOKMARK carry a sign parameter
 * fixed inside the constant, so each request to them sends the same sign value, and the two
 * bookmark paths share theirs. Query parameters written here are sent alongside the form-encoded
 * body the caller supplies.
 */
public class ApiConstant {

    /**
     * 获取专辑列表
     */
    public static final String GET_ALBUM = "/m/threadcatapp.php?from=app&oauth=get_zhuanji";

    /**
     * 删除我的专辑
     */
    public static final String DELETE_ALBUM = "/m/del.php?from=app&oauth=del_zhuanji";

    /**
     * 获取专辑详细内容
     */
    public static final String GET_ALBUM_DETAIL = "/m/apps.php?from=app&oauth=zhuanji_detail";

    /**
     * 获取书单信息
     */
    public static final String GET_BOOK_LIST = "/m/threadcatapp.php?from=app&oauth=get_shudan";

    /**
     * 删除书单
     */
    public static final String DELETE_BOOK_LIST = "/m/del.php?from=app&oauth=del_shudan";

    /**
     * 删除书单内容
     */
    public static final String DELETE_BOOK_LIST_INFO = "/m/del.php?from=app&oauth=del_shudan_info";

    /**
     * 获取书单内容
     */
    public static final String GET_BOOK_LIST_DETAIL = "/m/apps.php?from=app&oauth=get_shudan_detail";

    /**
     * 获取点赞数
     */
    public static final String GET_DIG_COUNT = "/hack.php?H_name=shudan&action=ajax&job=likecount";

    /**
     * 收藏专辑
     */
    public static final String LIKE_ALBUM = "/m/pw_ajax.php?from=app&oauth=post_favor_zhuanji";

    /**
     * 我赞过的专辑
     */
    public static final String GET_MY_LIKER = "/m/apps.php?q=zhuanji&do=mylike&from=app";

    /**
     * 删除我的帖子
     */
    public static final String DELETE_INVITATION = "/m/del.php?from=app&oauth=del_thread";

    /**
     * 获取关注列表
     */
    public static final String GET_MY_FOLLOW = "/m/u.php?from=app&oauth=get_friend";

    /**
     * 获取粉丝列表
     */
    public static final String GET_MY_FANS = "/m/u.php?from=app&oauth=get_fans";

    /**
     * 获得友链列表
     */
    public static final String GET_MY_FRIEND = "/m/u.php?from=app&oauth=get_friend";

    /**
     * 获得友人动态
     */
    public static final String GET_FRIEND_DYNAMIC = "/apps.php?from=app&oauth=friends_dynamic";

    /**
     * Path for another user's post feed, used by ApiService.getPersonalDynamic; the caller's own
     * feed uses a path written directly in ApiService instead of a constant here.
     */
    public static final String GET_PERSONAL_DYNAMIC = "/m/ajax_content.php?from=app&oauth=get_user_new";

    /**
     * 获取个人专辑
     */
    public static final String GET_PERSONAL_ALBUM = "/m/ajax_content.php?from=app&oauth=get_user_zhuanji";

    /**
     * 获取勋章、等级
     */
    public static final String GET_MY_MEDAL = "/apps.php?from=app&oauth=get_medal";

    /**
     * 赞、踩贴子
     */
    public static final String GET_DIG_INVITATION = "/m/api.php?action=thread&job=dig";

    /**
     * 获取我的分享
     */
    public static final String SHARE = "/m/api.php?action=userads&job=info&sign=9621aa7d8621a7dba46723fc140738d4";

    /**
     * 我的收藏中网址
     */
    public static final String WEB_COLLECTION = com.pellebex.common.model.net.ApiConstant.WEB_COLLECTION;

    /**
     * 获取浏览器书签
     */
    public static final String GET_BOOKMARK = "/m/api.php?action=readatt&job=taglist&sign=5931d5c5ab94cec924d7951d128307c1";

    /**
     * 删除书签
     */
    public static final String DELETE_BOOKMARK = "/m/api.php?action=readatt&job=del&sign=5931d5c5ab94cec924d7951d128307c1";

    /**
     * 搜索用户
     */
    public static final String SEARCH_USER = "/m/api.php?action=userinfo&job=search";

    /**
     * 获取收藏网址
     */
    public static final String GET_COLLECT_WEB = "m/api/viewurllist/list/";

    /**
     * 我帖子的收藏
     */
    public static final String MY_POST_COLLECTION = "api/collection/list/";

    /**
     * 删除我帖子的收藏
     */
    public static final String DELETE_MY_POST_COLLECTION = "/m/del.php?from=app&oauth=del_shoucang";

    /**
     * 删除专辑收藏
     */
    public static final String DELETE_COLLECTED_ALBUM = "/m/del.php?from=app&oauth=del_zhuanji_like";

    /**
     * 他人帖子的收藏
     */
    public static final String OTHER_POST_COLLECTION = "/apps.php?from=app&oauth=collection_postfavor";

    /**
     * 获取书架排行榜
     */
    public static final String BOOKCASE_RANK = "/m/api.php?action=readatt&job=orderlist";

    /**
     * 获取书架排行数据
     */
    public static final String SHUJIA_RANK_INFO = "/m/api.php?action=readatt&job=likeinfo";

    /**
     * 查看用户是否在自己的粉丝中
     */
    public static final String CHECK_FRIEND = "/m/api.php?action=userinfo&job=checkUidInFans";

    /**
     * 获取书架点赞列表
     */
    public static final String SHUJIA_BELIKE = "/m/api.php?action=readatt&job=likelist";

    /**
     * 获取书架信息
     */
    public static final String GET_BOOKCASE_INFO = "/m/api.php?action=readatt&job=likeinfo";

    /**
     * 点赞书架
     */
    public static final String LIKE_BOOKCASE = "/m/api.php?action=readatt&job=like";

    /**
     * 设置书架icon/背景
     */
    public static final String SET_BOOKCASE_INFO = "/m/api.php?action=readatt&job=likeset";

    /**
     * 获取用户标签
     */
    public static final String GET_PERSONAL_LABEL = "/m/api.php?action=tag&job=my";
}
