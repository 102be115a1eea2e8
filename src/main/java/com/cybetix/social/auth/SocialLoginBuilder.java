/*
 * Static factories return fresh, empty result holders, one per platform. Each holder implements
 * ISocialInfo, so a single callback type can carry any of them. Every field stays null until the
 * login code sets it, and nothing checks that a holder is complete.
 */
package com.cybetix.social.auth;

/**
 * The login results of each platform, handed to OnLoginListener.onLoginSuccess.
 */
public class SocialLoginBuilder {

    public static QQInfo createQQ() {
        return new QQInfo();
    }

    public static SinaInfo createSina() {
        return new SinaInfo();
    }

    public static WeChatInfo createWeChat() {
        return new WeChatInfo();
    }

    /**
     * QQ's result carries only the openId.
     */
    public static class QQInfo implements ISocialInfo {
        private String openId;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }
    }

    public static class SinaInfo implements ISocialInfo {
        /**
         * Both fields start null and are set independently of each other.
         */
        private String uid;
        private String accessToken;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }

    /**
     * The code of the WeChat authorisation with the app's id and secret, which the server trades
     * for the user's token.
     */
    public static class WeChatInfo implements ISocialInfo {
        /**
         * appId and secret belong to the app, while code comes from the user's authorisation;
         * createWeChat returns a new holder each time, so each login fills its own code.
         */
        private String appId;
        private String secret;
        private String code;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
