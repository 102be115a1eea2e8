/*
 * Relative paths of the topic endpoints, used as the @POST values in ApiService. FOLLOW_TOPIC and
 * UN_FOLLOW_TOPIC begin with a slash, so Retrofit resolves them against the host root, while the
 * others resolve against the base URL's path.
 */
package com.pellebex.topic.model.net;

public class ApiConstant {

    /**
     * 话题列表
     */
    public static final String TOPIC_LIST = "api/huati/index/";

    /**
     * 话题阅读
     */
    public static final String READ_TOPIC = "api/huati/hot/";

    /**
     * 话题详情
     */
    public static final String TOPIC_DETAIL = "api/huati/show/";

    /**
     * 创建话题
     */
    public static final String CREATE_TOPIC = "api/huati/addtype/";

    /**
     * 关注话题
     */
    public static final String FOLLOW_TOPIC = "/api/huati/dig/";

    /**
     * 取消关注话题
     */
    public static final String UN_FOLLOW_TOPIC = "/api/huati/undig/";

}
