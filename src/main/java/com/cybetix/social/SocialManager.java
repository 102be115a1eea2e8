/*
 * A single entry point for social login, payment and sharing that hands each request to the
 * matching login, pay or share manager. init gives the same SocialOption to all three managers.
 * login and pay first record the chosen platform in mPlatform and then dispatch on it. handleLogin
 * later routes a returned result by that recorded platform, so it must follow a login call.
 * Because pay writes the same field, handleLogin follows whichever login or pay call ran last.
 */
package com.cybetix.social;

import android.app.Activity;

import com.cybetix.social.auth.Handle;
import com.cybetix.social.auth.OnLoginListener;
import com.cybetix.social.auth.SocialLoginManager;
import com.cybetix.social.pay.IPay;
import com.cybetix.social.pay.PayCallback;
import com.cybetix.social.pay.SocialPayManger;
import com.cybetix.social.share.OnShareListener;
import com.cybetix.social.share.SocialShareBuilder;
import com.cybetix.social.share.SocialShareManager;

public class SocialManager {

    /**
     * Null until login or pay is called. After that it holds the platform of the latest of those
     * calls, which handleLogin dispatches on.
     */
    private Platform mPlatform;

    private static SocialManager sManager;

    /**
     * Lazily creates the one shared instance. The method is synchronized, so concurrent first
     * calls still create only one instance.
     */
    public static synchronized SocialManager getInstance() {
        if (sManager == null) {
            sManager = new SocialManager();
        }
        return sManager;
    }

    //初始化
    public void init(SocialOption option) {
        // Call this before any login, because every SocialLoginManager login method reads app ids
        // and keys from the stored option.
        SocialPayManger.getInstance().init(option);
        SocialShareManager.getInstance().init(option);
        SocialLoginManager.getInstance().init(option);
    }

    /**
     * 登录
     *
     * @param platform
     * @param listener
     */
    public void login(Activity activity, Platform platform, OnLoginListener listener) {
        // The platform is recorded even when it matches no branch, for example ALI. In that case
        // no login starts and the listener is never called.
        mPlatform = platform;
        if (platform == Platform.SINA) {
            SocialLoginManager.getInstance().loginBySina(activity, listener);
        } else if (platform == Platform.WE_CHAT) {
            SocialLoginManager.getInstance().loginByWeChat(activity, listener);
        } else if (platform == Platform.QQ) {
            SocialLoginManager.getInstance().loginByQQ(activity, listener);
        }
    }

    /**
     * 登录更新
     *
     * @param handle
     * @throws Exception
     */
    public void handleLogin(Handle handle) throws Exception {
        // Neither login nor pay has run yet, so there is no platform to route the result to.
        if (mPlatform == null) {
            throw new Exception("未调用登录函数");
        }
        if (mPlatform == Platform.SINA) {
            SocialLoginManager.getInstance().handleSina(handle);
        } else if (mPlatform == Platform.WE_CHAT) {
            SocialLoginManager.getInstance().handleWeChat(handle);
        } else if (mPlatform == Platform.QQ) {
            SocialLoginManager.getInstance().handleQQ(handle);
        }
    }

    public Platform getPlatform() {
        return mPlatform;
    }

    /**
     * 微信/支付宝 支付
     *
     * @param activity 上下文
     * @param payInfo  支付信息
     * @param callback 回调
     */
    public void pay(Activity activity, Platform platform, IPay payInfo, PayCallback callback) {
        // payInfo is cast to the type for the platform: ALI needs an IPay.AliPay and WE_CHAT needs
        // an IPay.WeChatPay, otherwise a ClassCastException is thrown. Any other platform does
        // nothing.
        mPlatform = platform;
        if (platform == Platform.ALI) {
            SocialPayManger.getInstance().payByAli(activity, (IPay.AliPay) payInfo, callback);
        } else if (platform == Platform.WE_CHAT) {
            SocialPayManger.getInstance().payByWeChat(activity, (IPay.WeChatPay) payInfo, callback);
        }
    }

    /**
     * 分享
     *
     * @param builder 分享对象
     */
    public void share(SocialShareBuilder builder) {
        // The outcome goes to this local listener, whose methods are empty, so the caller is told
        // neither success nor error.
        SocialShareManager.getInstance().share(builder, new OnShareListener() {
            @Override
            public void onShareSuccess() {

            }

            @Override
            public void onShareError(String error) {

            }
        });
    }

}
