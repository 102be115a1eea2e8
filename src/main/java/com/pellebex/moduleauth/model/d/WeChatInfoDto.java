package com.pellebex.moduleauth.model.d;

/**
 * 微信 token 和用户信息 (both answers map onto this class)
 */
public class WeChatInfoDto {
    private String access_token;
    private String openid;
    private String nickname;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }
}
