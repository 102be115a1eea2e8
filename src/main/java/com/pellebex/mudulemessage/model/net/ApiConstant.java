package com.pellebex.mudulemessage.model.net;

/**
 * Message paths, next to the send path of the common ApiService (api/gamemessage/post/).
 */
public class ApiConstant {
    //某类消息的会话列表
    public static final String GET_CONVERSATION_LIST = "api/gamemessage/list/";
    //与某人的聊天记录
    public static final String GET_MESSAGE_LIST = "api/gamemessage/history/";
    //删除会话
    public static final String DELETE_CONVERSATION = "api/gamemessage/del/";
    //未读消息数
    public static final String GET_UNREAD_COUNT = "api/gamemessage/unread/";
    //举报用户
    public static final String REPORT_USER = "api/member/report/";
}
