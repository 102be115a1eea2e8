/*
 * Collects the request paths that ApiService's Retrofit annotations point at; being compile-time
 * constant strings lets them sit inside annotations. Under Retrofit, paths starting with a slash
 * resolve from the host root of the base URL, paths without one resolve under the base URL's path,
 * and the three full https entries replace the base URL entirely. Many entries carry fixed query
 * parameters such as action, job, oauth and sign, and form fields posted to them travel in the
 * request body beside those parameters.
 */
package com.pellebex.common.model.net;

/**
 * Several sign values repeat across entries. ADD_TAG and GET_TEXT_TAG share one,
 * CHECK_IS_BIND_ACCOUNT and BIND_ACCOUNT share another, and STATISTIC_DOWNLOAD_COUNT uses the same
 * sign as the upload path written inline in ApiService. When editing one of these, keep its
 * partner in step.
 */
public class ApiConstant {
    //post 检查是否需要升级 api/update/check/
    public static final String CHECK_UPGRADE = "api/update/check/";

    //post {参数} 获取个人信息
    public static final String GET_PERSONAL_INFO_V2 = "/api/member/info/";
    //是否显示广告的判断
    public static final String GET_AD_WHITE = "m/api.php?action=adwhite&job=show&sign=ec61f86bc30f07cc513b50b1b90fa6b5";
    /**
     * Uses the same php endpoint and job as GET_AD_WHITE but a different action and sign.
     * ApiService decodes both as a list of strings.
     */
    public static final String GET_AD_MAIN_WHITE = "m/api.php?action=adblock&job=show&sign=6cd4fa525dc9d375a80d56315711e40a";
    //是否是vip
    public static final String GET_USER_VIP_INFO = "m/api.php?action=vip&job=info&sign=0cab707bad76b3765c4bd82e7952d74e";

    //发送私信
    public static final String SEND_MESSAGE = "api/message/post/";
    //发邮箱
    public static final String SEND_GAME_MESSAGE = "api/gamemessage/post/";

    /**
     * Unlike GET_PERSONAL_INFO_V2, which goes through the member API, this one uses the from/oauth
     * query style under m/. ApiService parses both into UserInfo.
     */
    public static final String GET_PERSONAL_INFO = "m/u.php?from=app&oauth=get_user_info";

    //关注
    public static final String FOLLOW_USER = "m/pw_ajax.php?from=app&oauth=post_attention";
    //取消关注
    public static final String UNFOLLOW_USER = "m/pw_ajax.php?from=app&oauth=post_delattention";
    //实名认证
    public static final String CHECK_VERIFIED = "api/member/authinfo/";
    //实名验证
    public static final String VERIFIED_IDENTITY = "api/member/authck/";

//    最新假期信息查询
    public static final String CHECK_HOLIDAY = "api/holiday/get/";
    //允许补录帖子添加标签
    public static final String ADD_TAG = "m/api.php?action=tag&job=add&sign=da1394d574af1dc8b673e684f418328e";
    //获取所有标签
    public static final String GET_TEXT_TAG = "m/api.php?action=tag&job=my&sign=da1394d574af1dc8b673e684f418328e";
    //图集相册收藏统计
    public static final String GET_STATISTICS_SAVE_PICTURE_COUNT = "/api/inset/photosaveinfo/";
    //图集相册收藏保存 post
    public static final String SAVE_STATISTICS_SAVE_PICTURE_COUNT = "/api/inset/photosavelog/";
    //下载次数统计
    public static final String STATISTIC_DOWNLOAD_COUNT = "m/api.php?action=attach&job=count&sign=3bbdd81cb7f2ec7362d9e6e4a50cf50b";
    //网址收藏: job=add here, job=del through account's ApiConstant.WEB_COLLECTION, which names this one
    public static final String WEB_COLLECTION = "/m/api.php?action=viewurllist&sign=95778110fa67a7260814539918cb1970";



    /**
     * 注册
     */
    public static final String REGISTER = "m/register.php?from=app&oauth=post_register";

    /**
     * 发送注册验证码
     * /m/register.php?from=app&oauth=send_register_code
     */
    public static final String SEND_REGISTER_CODE = "m/register.php?from=app&oauth=send_register_code";

    /**
     * 账号密码登录
     * /m/login.php?from=app&oauth=user_login
     */
    public static final String LOGIN_BY_ACCOUNT = "/m/login.php?from=app&oauth=user_login";
    /**
     * 微信登录
     * /m/register.php?from=app&oauth=wx_oauth_login
     */
    public static final String WE_CHAT_LOGIN = "/m/register.php?from=app&oauth=wx_oauth_login";
    /**
     * 微博登录
     * /m/register.php?from=app&oauth=weibo_oauth_login
     */
    public static final String WEI_BO_LOGIN = "/m/register.php?from=app&oauth=weibo_oauth_login";
    /**
     * QQ登录
     * /m/register.php?from=app&oauth=qq_oauth_login
     */
    public static final String QQ_LOGIN = "/m/register.php?from=app&oauth=qq_oauth_login";
    /**
     * 获取微信token
     * https://api.weixin.qq.com/sns/oauth2/access_token
     */
    public static final String GET_WE_CHAT_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * 获取微信信息
     * https://api.weixin.qq.com/sns/userinfo
     */
    public static final String GET_WE_CHAT_INFO = "https://api.weixin.qq.com/sns/userinfo";
    /**
     * 微博信息
     * https://api.weibo.com/2/users/show.json
     */
    public static final String GET_WEI_BO_INFO = "https://api.weibo.com/2/users/show.json";

    //绑定手机/注册弹窗，检测是否已存在
    public static final String CHECK_IS_BIND_ACCOUNT = "m/api.php?action=userinfo&job=checkmobile&sign=e14b3a980f31832816c599a0d361241f";
    /** 绑定手机号和我司用户
     * 发送绑定手机验证码
     * /m/register.php?from=app&oauth=send_bind_code
     */
    public static final String GET_BIND_PHONE_CODE = "/m/register.php?from=app&oauth=send_bind_code";

    /**
     * 绑定手机
     * /m/register.php?from=app&oauth=post_bind_mobile
     */
    public static final String BIND_PHONE = "/m/register.php?from=app&oauth=post_bind_mobile";

    //绑定手机/注册弹窗，验证手机(核对绑定号码，登录我司账号核对)
    public static final String BIND_ACCOUNT = "m/api.php?action=userinfo&job=updatemobile&sign=e14b3a980f31832816c599a0d361241f";


}
