/*
 * Lists relative endpoint paths, each ending in a slash, for the POST annotations of ApiService.
 * As interface fields they are implicitly public static final, which lets annotations use them.
 */
package com.pellebex.levelgame.model.net;

public interface ApiConstant {

    String GET_LEVEL_INFO_LIST = "/api/insetcg/infou/";
    String GET_LEVEL_CHAPTERS = "/api/insetcg/chapteru/";
    String USER_LEVEL_INFO = "/api/insetcg/userinfo/";
    String FINISH_LEVEL = "/api/insetcg/infogain/";
    String FINISH_CHAPTER = "/api/insetcg/chaptergain/";
    String SAVE_PLAN_DECORATOR = "/api/insetplan/save2/";
    String SAVE_DESIGN_WORK = "/api/inset/photosave/";

    String CREDIT_LEVEL_GROUP = "/api/insetcg/credit/";


}
