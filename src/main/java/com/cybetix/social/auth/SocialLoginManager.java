/*
 * Runs QQ, WeChat and Sina login in two steps: a loginBy method starts authorization, and later a
 * matching handle method is given the returned result as a Handle. Fields carry state between the
 * two steps: the Tencent instance and its listener, the Sina API and activity, and the WeChat
 * listener. The option from init must be set first, because each login method reads ids and keys
 * from it.
 */
package com.cybetix.social.auth;

import android.app.Activity;
import android.util.Log;

import com.cybetix.social.Platform;
import com.cybetix.social.SocialOption;
import com.cybetix.social.wechat.WeChatHelper;
import com.sina.weibo.sdk.a;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class SocialLoginManager {

    /**
     * Set by init. While it is null, every login method throws NullPointerException when it reads
     * the option.
     */
    private SocialOption mOption;
    /**
     * Created inside loginBySina. handleSina uses it together with mSinaActivity to pass the
     * authorization result on.
     */
    private IWBAPI mWBApi;
    private Activity mSinaActivity;
    private static SocialLoginManager sManager;
    /**
     * Built on the first loginByQQ and then reused. handleQQ hands it to Tencent.handleResultData.
     */
    private IUiListener mTenCentIUiListener;
    /**
     * Kept by loginByWeChat because the WeChat response arrives later, through handleWeChat.
     */
    private OnLoginListener mOnLoginListener;
    private Tencent mTenCent;

    public static synchronized SocialLoginManager getInstance() {
        if (sManager == null) {
            sManager = new SocialLoginManager();
        }
        return sManager;
    }

    public void init(SocialOption option) {
        this.mOption = option;
    }

    /**
     * QQ登录
     *
     * @param listener 回调
     */
    public void loginByQQ(final Activity activity, final OnLoginListener listener) {
        // The instance is created only once. Its authority is the package name plus
        // ".fileprovider", so the package "com.example.app" gives "com.example.app.fileprovider".
        if (mTenCent == null) {
            //初始化
            mTenCent = Tencent.createInstance(mOption.getQQAppId(),
                    activity.getApplicationContext(),
                    activity.getApplication().getPackageName() + ".fileprovider");
        }
        Tencent.setIsPermissionGranted(true);
        // Reports failure and stops when no instance exists or this device cannot do SSO login. A
        // null listener means nothing is reported.
        if (mTenCent == null || !mTenCent.isSupportSSOLogin(activity)) {
            if (listener != null) {
                listener.onLoginFailure("QQ登录失败");
            }
            return;
        }
        //监听器
        if (mTenCentIUiListener == null) {
            mTenCentIUiListener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    // Only "openid" is read. If the key is missing, a JSONException is thrown,
                    // which becomes an authorization failure.
                    JSONObject jsonResponse = (JSONObject) response;
                    String openID;
                    try {
                        openID = jsonResponse.getString("openid");
                        if (listener != null) {
                            SocialLoginBuilder.QQInfo sSocialInfo = SocialLoginBuilder.createQQ();
                            sSocialInfo.setOpenId(openID);
                            listener.onLoginSuccess(Platform.QQ, sSocialInfo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onLoginFailure("qq授权失败");
                        }
                    }
                }

                @Override
                public void onError(UiError e) {
                    if (listener != null) {
                        listener.onLoginFailure(e.errorMessage);
                    }
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onLoginCancel();
                    }
                }

                @Override
                public void onWarning(int i) {
                    // Warning -19 is only logged and never reaches the listener.
                    if (i == -19) {
                        Log.e("TAG", "请授权手Q访问分享的文件的读取权限!");
                    }
                }
            };
        }
        //请求
        mTenCent.login(activity, "get_simple_userinfo", mTenCentIUiListener);
    }

    /**
     * 微信登录
     *
     * @param activity
     */
    public void loginByWeChat(Activity activity, final OnLoginListener listener) {
        // Registers the app id on every call. The listener is stored before the install check, so
        // when WeChat is missing the method returns with no callback at all.
        WeChatHelper.getInstance().register(activity, mOption.getWeChatAppId());
        mOnLoginListener = listener;
        if (!WeChatHelper.getInstance().isInstallWeChat()) {
            return;
        }
        // The answer is delivered later through handleWeChat.
        WeChatHelper.getInstance().sendAuthReq();
    }

    /**
     * 微博登录
     *
     * @param activity 上下文
     * @param listener 授权监听
     */
    public void loginBySina(final Activity activity, final OnLoginListener listener) {
        // Saved so that handleSina can pass the same activity to authorizeCallback.
        mSinaActivity = activity;
        // Setup runs on the io scheduler, and its result is emitted after a 1000 ms delay. No
        // observeOn is applied, so onNext, which starts authorize, runs on a background thread and
        // not the main thread.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                try {
                    AuthInfo authInfo = new AuthInfo(activity,
                            mOption.getSinaAppKey(),
                            mOption.getSinaRedirectUrl(),
                            mOption.getSinaCope());
                    mWBApi = WBAPIFactory.createWBAPI(activity);
                    mWBApi.registerApp(activity, authInfo);
                    //重试直到调用不再抛出异常
                    while (true) {
                        try {
                            a.b();
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    emitter.onNext(mWBApi);
                } catch (Exception e) {
                    // Setup exceptions go to this Observer's onError, which is empty, so the login
                    // listener receives no callback.
                    emitter.onError(e);
                }
            }
        }).delay(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                mWBApi.authorize(activity, new WbAuthListener() {
                    @Override
                    public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                        if (listener != null) {
                            SocialLoginBuilder.SinaInfo sinaInfo = SocialLoginBuilder.createSina();
                            // A successful login passes the uid and access token from the returned
                            // token.
                            sinaInfo.setUid(oauth2AccessToken.getUid());
                            sinaInfo.setAccessToken(oauth2AccessToken.getAccessToken());
                            listener.onLoginSuccess(Platform.SINA, sinaInfo);
                        }
                    }

                    @Override
                    public void onError(com.sina.weibo.sdk.common.UiError uiError) {
                        if (listener != null) {
                            listener.onLoginFailure(uiError.errorMessage);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (listener != null) {
                            listener.onLoginCancel();
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void handleWeChat(Handle handle) {
        // Returns when there is no Handle or when loginByWeChat never stored a listener.
        if (handle == null || mOnLoginListener == null) {
            return;
        }
        // An error code of -4 or -2 reports the same failure message. A code of 0 builds
        // WeChatInfo from the handle's code plus the option's app id and secret. Any other code
        // produces no callback.
        int code = handle.getErrCode();
        //-4: 授权被拒绝
        if (code == -4) {
            if (mOnLoginListener != null) {
                mOnLoginListener.onLoginFailure("微信登录失败");
            }
        //-2: 用户取消
        } else if (code == -2) {
            mOnLoginListener.onLoginFailure("微信登录失败");
        //0: 成功
        } else if (code == 0) {
            SocialLoginBuilder.WeChatInfo weChatInfo = SocialLoginBuilder.createWeChat();
            weChatInfo.setCode(handle.getCode());
            weChatInfo.setAppId(mOption.getWeChatAppId());
            weChatInfo.setSecret(mOption.getWeChatSecret());
            mOnLoginListener.onLoginSuccess(Platform.WE_CHAT, weChatInfo);
        }
    }

    public void handleQQ(Handle handle) {
        // mTenCent exists only after loginByQQ has run, so this does nothing before that.
        if (mTenCent != null) {
            Tencent.handleResultData(handle.getIntent(), mTenCentIUiListener);
        }
    }

    public void handleSina(Handle handle) {
        // The request code, result code and intent are passed on only after loginBySina has
        // created mWBApi.
        if (mWBApi != null) {
            mWBApi.authorizeCallback(mSinaActivity, handle.getRequestCode(), handle.getResultCode(), handle.getIntent());
        }
    }
}
