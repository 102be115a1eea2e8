/*
 * Holds the string keys that Event objects carry. An Event stores only the string value, so two
 * keys match only when their text is equal, whichever constant produced it.
 */
package com.cybetix.mvp.event;

/**
 * Each key is a public static final String set to a literal, which makes it a compile-time
 * constant that Java copies into every class that uses it. Changing a value therefore means
 * recompiling those classes too.
 */
public class EventKey {

    /**
     * SHOW_LOADING is the opening counterpart of DISMISS_LOADING below; neither fixes a payload
     * type.
     */
    public static final String SHOW_LOADING = "SHOW_LOADING";
    /**
     * 关闭loading的弹窗
     */
    public static final String DISMISS_LOADING = "DISMISS_LOADING";

    /*************************** 用户相关 *************************************/
    /**
     * 注册登录
     */
    public static final String LOGIN = "LOGIN";
    /**
     * 注销登录
     */
    public static final String LOGOUT = "LOGOUT";
    /**
     * 用户登录成功
     */
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";

    /**
     * Unlike the other keys, this value is lowercase. String equality is case-sensitive, so the
     * text UPGRADE would not match it.
     */
    public static final String UPGRADE = "upgrade";

    /**
     * From here on the constants are sorted alphabetically by name, which makes a new key easy to
     * place and puts a duplicate right next to its twin.
     */
    public static final String ADD_CLASSIFY_TAG = "ADD_CLASSIFY_TAG";
    public static final String ADD_DECORATOR = "ADD_DECORATOR";
    public static final String ADD_FONT_ITEM = "ADD_FONT_ITEM";
    public static final String ADD_MATTER = "ADD_MATTER";
    public static final String ADD_SUB_HOUSE = "ADD_SUB_HOUSE";
    public static final String CHANGE_HOUSE_BACKGROUND = "CHANGE_HOUSE_BACKGROUND";
    public static final String CHAPTER_FINISH = "CHAPTER_FINISH";
    public static final String CHECK_UPDATE_LEVEL = "CHECK_UPDATE_LEVEL";
    public static final String CLEAR_DECORATOR = "CLEAR_DECORATOR";
    public static final String CLEAR_HISTORY = "CLEAR_HISTORY";
    public static final String CLEAR_SEARCH = "CLEAR_SEARCH";
    public static final String COMMIT_LEVEL = "COMMIT_LEVEL";
    public static final String DECORATION_CLICK = "DECORATION_CLICK";
    public static final String DELETE_DECORATOR = "DELETE_DECORATOR";
    /**
     * DEL_CLASSIFY_TAG sorts after DELETE_DECORATOR because the underscore character comes after
     * the letter E in character order.
     */
    public static final String DEL_CLASSIFY_TAG = "DEL_CLASSIFY_TAG";
    public static final String DESIGN_WORK_BACKGROUND_TYPE = "DESIGN_WORK_BACKGROUND_TYPE";
    public static final String DESIGN_WORK_CLASSIFY = "DESIGN_WORK_CLASSIFY";
    public static final String EDIT_NOTE = "EDIT_NOTE";
    public static final String FONT_ALIGN_CENTER = "FONT_ALIGN_CENTER";
    public static final String FONT_ALIGN_LEFT = "FONT_ALIGN_LEFT";
    public static final String FONT_ALIGN_RIGHT = "FONT_ALIGN_RIGHT";
    public static final String FONT_ALPHA = "FONT_ALPHA";
    public static final String FONT_BOLD = "FONT_BOLD";
    public static final String FONT_CLEAR_CONTENT = "FONT_CLEAR_CONTENT";
    public static final String FONT_COLOR = "FONT_COLOR";
    public static final String FONT_FAMILY = "FONT_FAMILY";
    /**
     * FONT_INCREASE and FONT_REDUCE, like the line and word spacing pairs, are separate keys, so
     * the direction is carried by the key text itself.
     */
    public static final String FONT_INCREASE = "FONT_INCREASE";
    public static final String FONT_LINE_SPACE_INCREASE = "FONT_LINE_SPACE_INCREASE";
    public static final String FONT_LINE_SPACE_REDUCE = "FONT_LINE_SPACE_REDUCE";
    public static final String FONT_REDUCE = "FONT_REDUCE";
    public static final String FONT_SHADOW = "FONT_SHADOW";
    public static final String FONT_WORD_SPACE_INCREASE = "FONT_WORD_SPACE_INCREASE";
    public static final String FONT_WORD_SPACE_REDUCE = "FONT_WORD_SPACE_REDUCE";
    public static final String GET_VIP_INFO_SUCCESS = "GET_VIP_INFO_SUCCESS";
    public static final String HAS_UNREAD_MESSAGE = "HAS_UNREAD_MESSAGE";
    public static final String HAVE_DECORATION = "HAVE_DECORATION";
    public static final String HIDE_FONT = "HIDE_FONT";
    public static final String HOME_NESTED_SCROLLING_ENABLED_EVENT = "HOME_NESTED_SCROLLING_ENABLED_EVENT";
    public static final String INIT_DECORATION = "INIT_DECORATION";
    public static final String ITEM_ALPHA = "ITEM_ALPHA";
    public static final String ITEM_BORDER = "ITEM_BORDER";
    /**
     * ITEM_COLOR is a prefix of ITEM_COLOR_TYPE, so keys must be compared whole; a startsWith test
     * on ITEM_COLOR would also accept ITEM_COLOR_TYPE.
     */
    public static final String ITEM_COLOR = "ITEM_COLOR";
    public static final String ITEM_COLOR_TYPE = "ITEM_COLOR_TYPE";
    public static final String ITEM_CURVE = "ITEM_CURVE";
    public static final String ITEM_SELECTED = "ITEM_SELECTED";
    public static final String ITEM_SIZE = "ITEM_SIZE";
    public static final String MSG_AUTH_RESULT = "MSG_AUTH_RESULT";
    public static final String MY_COLLECTION_ADD_CLOUD_BOOKCASE_NOTIFY_EVENT = "MY_COLLECTION_ADD_CLOUD_BOOKCASE_NOTIFY_EVENT";
    public static final String MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT = "MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT";
    public static final String MY_COLLECTION_DELETE_EVENT = "MY_COLLECTION_DELETE_EVENT";
    public static final String MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT = "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT";
    public static final String MY_COLLECTION_SAVE_STATE_NOTIFY_EVENT = "MY_COLLECTION_SAVE_STATE_NOTIFY_EVENT";
    public static final String MY_COLLECTION_SELECT_ALL_EVENT = "MY_COLLECTION_SELECT_ALL_EVENT";
    public static final String MY_COLLECTION_TIE_ZI_DELETE_EVENT = "MY_COLLECTION_TIE_ZI_DELETE_EVENT";
    public static final String MY_COLLECTION_TIE_ZI_EDIT_STATE_NOTIFY_EVENT = "MY_COLLECTION_TIE_ZI_EDIT_STATE_NOTIFY_EVENT";
    public static final String MY_LIKE_EDIT_STATE_NOTIFY_EVENT = "MY_LIKE_EDIT_STATE_NOTIFY_EVENT";
    public static final String NEW_MESSAGE = "NEW_MESSAGE";
    public static final String PAINT_DECORATION_CLICK = "PAINT_DECORATION_CLICK";
    public static final String PAINT_LINE_DECORATION_CLICK = "PAINT_LINE_DECORATION_CLICK";
    public static final String PAINT_PATTERN_DECORATION_CLICK = "PAINT_PATTERN_DECORATION_CLICK";
    public static final String PAINT_SHAPE_DECORATION_CLICK = "PAINT_SHAPE_DECORATION_CLICK";
    public static final String PAINT_TAPE_DECORATION_CLICK = "PAINT_TAPE_DECORATION_CLICK";
    public static final String PAY_RECHARGE = "PAY_RECHARGE";
    public static final String PUBLISH_FILE_SUCCESS = "PUBLISH_FILE_SUCCESS";
    /**
     * The double underscore is part of both the name and the value, so the key text is
     * PUBLISH__TIEZI_SUCCESS.
     */
    public static final String PUBLISH__TIEZI_SUCCESS = "PUBLISH__TIEZI_SUCCESS";
    public static final String READED_MESSAGE = "READED_MESSAGE";
    public static final String RECHARGE_SUCCESS = "RECHARGE_SUCCESS";
    public static final String REFRESH_LAYER = "REFRESH_LAYER";
    public static final String REFRESH_NOTE = "REFRESH_NOTE";
    public static final String REFRESH_UPLOAD_DESIGN = "REFRESH_UPLOAD_DESIGN";
    public static final String REMOVE_DECORATOR = "REMOVE_DECORATOR";
    public static final String RESET_DECORATION_CLASSIFY_BACKGROUND = "RESET_DECORATION_CLASSIFY_BACKGROUND";
    public static final String RESET_PAINT = "RESET_PAINT";
    public static final String SAVE_PICTURE_SUCCESS = "SAVE_PICTURE_SUCCESS";
    public static final String SCROLL_TOP = "SCROLL_TOP";
    /**
     * SEARCH is a prefix of SEARCH_FILTER and SEARCH_RESULT; only an exact comparison keeps the
     * three keys apart.
     */
    public static final String SEARCH = "SEARCH";
    public static final String SEARCH_FILTER = "SEARCH_FILTER";
    public static final String SEARCH_RESULT = "SEARCH_RESULT";
    public static final String SELECT_MATERIAL = "SELECT_MATERIAL";
    public static final String SELECT_PCITURE_SUCCESS = "SELECT_PCITURE_SUCCESS";
    public static final String SESSIONID_OUT = "SESSIONID_OUT";
    public static final String SHOW_COLOR = "SHOW_COLOR";
    public static final String SHOW_HOME_GUIDE_LEVEL = "SHOW_HOME_GUIDE_LEVEL";
    public static final String SHOW_LEVEL_LIST = "SHOW_LEVEL_LIST";
    public static final String SHOW_MATTER_DIALOG = "SHOW_MATTER_DIALOG";
    public static final String SHOW_MINOR_DIALOG = "SHOW_MINOR_DIALOG";
    public static final String SHOW_UPDATE_LEVEL_DIALOG = "SHOW_UPDATE_LEVEL_DIALOG";
    public static final String SWAP_DECORATOR = "SWAP_DECORATOR";
    public static final String SWAP_LAYER = "SWAP_LAYER";
    public static final String SWITCH_FRAGMENT = "SWITCH_FRAGMENT";
    public static final String TAG_DO_POST = "TAG_DO_POST";
    public static final String TAG_DO_SEND_GIFT = "TAG_DO_SEND_GIFT";
    public static final String TEXT_CHANGED = "TEXT_CHANGED";
    public static final String TEXT_ITEM_DEFAULT_CONFIRM = "TEXT_ITEM_DEFAULT_CONFIRM";
    /**
     * The value differs from the constant name: this key's text is TO_BOOK_FRAGMENT, so searching
     * the code for the text TO_BOOK_CASE finds nothing. That value is also a prefix of
     * TO_BOOK_FRAGMENT_FRIEND's value.
     */
    public static final String TO_BOOK_CASE = "TO_BOOK_FRAGMENT";
    public static final String TO_BOOK_FRAGMENT_FRIEND = "TO_BOOK_FRAGMENT_FRIEND";
    public static final String UNREAD_MESSAGE_COUNT = "UNREAD_MESSAGE_COUNT";
    public static final String UPDATE_AI_READ = "UPDATE_AI_READ";
    public static final String UPDATE_BAN_KUAI = "UPDATE_BAN_KUAI";
    public static final String UPDATE_DYNAMIC_COUNT = "UPDATE_DYNAMIC_COUNT";
    public static final String UPDATE_MY_ZHUANJI_EVENT = "UPDATE_MY_ZHUANJI_EVENT";
    public static final String UPDATE_UPLOAD_PROGRESS = "UPDATE_UPLOAD_PROGRESS";
    public static final String UPDATE_USER_INFO = "UPDATE_USER_INFO";
    public static final String USER_INFO_UPDATE_RESULT = "USER_INFO_UPDATE_RESULT";
    /**
     * USE_TEMPLATE comes after USER_INFO_UPDATE_RESULT because the letter R orders before the
     * underscore.
     */
    public static final String USE_TEMPLATE = "USE_TEMPLATE";
    public static final String ZHUANJI_EDIT_STATE_NOTIFY_EVENT = "ZHUANJI_EDIT_STATE_NOTIFY_EVENT";

}
