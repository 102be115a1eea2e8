/*
 * Collects the relative request paths that ApiService uses in its POST annotations, so each value
 * must stay a compile-time constant. Every path starts and ends with a slash.
 */
package com.pellebex.designworks.model.net;

public class ApiConstant {
    /**
     * SIGN, REISSUE and GET_SIGN_INFO share one path prefix, while DESIGN_SIGN, DESIGN_REISSUE and
     * GET_DESIGN_SIGN_INFO share a second. ApiService keeps the two families in separate methods.
     */
    public static final String SIGN = "/api/qiandao/qiandao/";
    public static final String REISSUE = "/api/qiandao/buqian/";
    public static final String INSET_USERINFO = "/api/member/inset_info/";
    public static final String DESIGN_SIGN = "/api/nqiandao/qiandao/";
    public static final String DESIGN_REISSUE = "/api/nqiandao/buqian/";
    public static final String REPORT_LEVEL = "/api/inset/lockgiditemgain/";
    public static final String REPORT_TIME = "/api/inset/recordtime/";
    /**
     * This room group (list, collect, delete, fetch, reply, dig) mirrors the inset group below it
     * one for one. The two groups differ only in the second path segment.
     */
    public static final String GET_COMMENT_LIST = "/api/room/photopostlist/";
    public static final String COLLECT_DECORATION_WORK = "/api/room/photopostcollect/";
    public static final String DELETE_DECORATION_WORK = "/api/room/photodel/";
    public static final String GET_DECORATION_WORK = "/api/room/photolist/";
    public static final String REPLY_DECORATION_WORK = "/api/room/photopostnew/";
    public static final String DIG_DECORATION_WORK = "/api/room/photopostdig/";
    public static final String GET_DESIGN_COMMENT_LIST = "/api/inset/photopostlist/";
    public static final String GET_DESIGN_COLLECTION_WORK = "/api/inset/photopostcollectlist/";
    public static final String COLLECT_DESIGN_DECORATION_WORK = "/api/inset/photopostcollect/";
    public static final String DELETE_DESIGN_DECORATION_WORK = "/api/inset/photodel/";
    public static final String GET_DESIGN_WORK = "/api/inset/photolist/";
    public static final String REPLY_DESIGN_DECORATION_WORK = "/api/inset/photopostnew/";
    public static final String DIG_DESIGN_DECORATION_WORK = "/api/inset/photopostdig/";
    /**
     * These three share one prefix and back gainDesignTask, getDesignTaskList and getDesignTask.
     */
    public static final String GAIN_DESIGN_TASK = "/api/insetjob/gain/";
    public static final String GET_DESIGN_TASK_LIST = "/api/insetjob/list/";
    public static final String GET_DESIGN_TASK = "/api/insetjob/get/";
    public static final String FINISH_SHARE_TASK = "/api/insetjob/log/";
    public static final String GET_UNLOCK_ITEM = "/api/inset/paylist/";
    public static final String BATCH_BUY_MATTER = "/api/inset/paybatch/";
    public static final String GET_REWARD = "/api/user_reward/getinfo/";
    public static final String FINISH_REWARD = "/api/user_reward/gain/";
    public static final String GET_SIGN_INFO = "/api/qiandao/my/";
    public static final String GET_DESIGN_SIGN_INFO = "/api/nqiandao/my/";
    /**
     * GET_DESIGN_TASK_LIST2 is the target of two ApiService methods, getDesignTaskList2 and
     * getCurrentTaskPage, so changing it moves both calls.
     */
    public static final String GET_GAME_TASK_LIST = "/api/roomplan/list/";
    public static final String GET_DESIGN_TASK_LIST2 = "/api/insetplan/list/";
    public static final String GET_GAME_TASK = "/api/roomplan/get/";
    public static final String GET_DESIGN_TASK2 = "/api/insetplan/get/";

    /**
     * Both completion paths share the prefix of GET_DESIGN_TASK_LIST2 and GET_DESIGN_TASK2.
     */
    public static final String FINISH_DESIGN_TASK_CREDIT = "/api/insetplan/credit/";
    public static final String FINISH_DESIGN_TASK = "/api/insetplan/gain/";

    public static final String GET_MATCH_INFO = "/api/insetplan/info/";
    public static final String DIG_MATCH_WORK = "/api/insetplan/dig/";
}
