package com.cybetix.social.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * One WeChat api for login and share; register must run before the other calls.
 */
public class WeChatHelper {

    private static WeChatHelper sHelper;
    private IWXAPI mApi;

    public static synchronized WeChatHelper getInstance() {
        if (sHelper == null) {
            sHelper = new WeChatHelper();
        }
        return sHelper;
    }

    public void register(Context context, String appId) {
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        mApi.registerApp(appId);
    }

    public boolean isInstallWeChat() {
        return mApi != null && mApi.isWXAppInstalled();
    }

    public boolean sendReq(BaseReq req) {
        return mApi != null && mApi.sendReq(req);
    }

    /**
     * Asks WeChat for an authorisation code; the answer comes back through handleWeChat.
     */
    public boolean sendAuthReq() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        return sendReq(req);
    }
}
