/*
 * Holds the app ids, keys, redirect URL and mSinaCope that the login, pay and share managers read
 * after SocialManager.init.
 */
package com.cybetix.social;

public class SocialOption {

    public String mWeChatAppId;
    public String mWeChatSecret;
    public String mQQAppId;
    public String mSinaAppKey;
    public String mSinaRedirectUrl;
    /**
     * The fields are public, so they can be set directly. mWeChatSecret has no config method, so
     * setting the field is the only way to give it a value.
     */
    public String mSinaCope;

    public String getWeChatSecret() {
        return mWeChatSecret;
    }

    public void configQQ(String appId) {
        mQQAppId = appId;
    }

    /**
     * Sets only the app id. The secret handleWeChat sends comes from mWeChatSecret.
     */
    public void configWeChat(String appId) {
        this.mWeChatAppId = appId;
    }

    public void configSina(String appKey, String redirectUrl, String cope) {
        mSinaAppKey = appKey;
        mSinaRedirectUrl = redirectUrl;
        mSinaCope = cope;
    }

    public String getWeChatAppId() {
        return mWeChatAppId;
    }

    public String getQQAppId() {
        return mQQAppId;
    }

    public String getSinaAppKey() {
        return mSinaAppKey;
    }

    public String getSinaRedirectUrl() {
        return mSinaRedirectUrl;
    }

    public String getSinaCope() {
        return mSinaCope;
    }
}
