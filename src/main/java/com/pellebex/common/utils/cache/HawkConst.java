/*
 * Declares a second set of string cache keys as interface constants. Several names match CacheKey
 * fields but hold other strings, for example NIGHT_MODE is "night_mode" here and "NIGHT_MODE"
 * there, so in one store they are separate entries. READ_SPEED, FIRST_IN_AI_READ, FIRST_IN_CLOUD,
 * AD_WHITE and FIRST_IN_TIEZI are the same strings in both.
 */
package com.pellebex.common.utils.cache;

public interface HawkConst {

    String HAS_READ_PAGE = "has_read_page";
    String FIRST_IN_WEBVIEW = "FIRST_IN_WEBVIEW";

    String AID = "a_id";
    String QID = "qid";
    String TITLE = "title";
    String LASE_ANSWER_DATE = "LASE_ANSWER_DATE";
    String GUANGGAO_FILTER_LIST = "guanggao_filter_list";
       String AD_SWITCH_OPEN = "ad_switch";
       String FIRST_IN_TIEZI = "FIRST_IN_TIEZI";
    String FIRST_CHALLENGE = "first_challenge";
    String ANSWER_FINISHED = "answer_finished";
    String EXCHANGE_TIME = "exchange_time";
    /**
     * EXCHANGE_TIME and EXCHANGE_TIMES differ by one letter and are separate keys.
     */
    String EXCHANGE_TIMES = "exchange_times";
    String NIGHT_MODE = "night_mode";
    String READ_SPEED = "READ_SPEED";
    String SESSION_ID = "sessionId";
    String FIRST_IN_AI_READ = "FIRST_IN_AI_READ";
       String FIRST_IN_CLOUD = "FIRST_IN_CLOUD";
    String HOME_CID = "homeCid";
    String  AD_WHITE= "AD_WHITE";
    String FIRST_IN_SHU_JIA = "FIRST_IN_SHU_JIA";
    String FIRST_IN_APP = "first_in_app";
    String FIRST_IN_UPDATE_LEVEL = "FIRST_IN_UPDATE_LEVEL";
    String FIRST_IN_TUI_SHU = "FIRST_IN_TUI_SHU";
    String FIRST_IN_BOOK_STACK = "first_in_book_stack";
    String AD_MAIN_WHITE = "AD_MAIN_WHITE";
    String HISTORY_SEARCH_KEY = "history_search_key";
    String READER_NIGHT_MODE = "reader_night_mode";
}
