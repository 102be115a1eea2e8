/*
 * Sends share requests to WeChat, Weibo, QQ and QQ Zone through one lazily created singleton and
 * reports outcomes to an OnShareListener. init must run before share, because every share path
 * reads the SocialOption stored there. share records the target platform and calls the four
 * platform routines in a fixed order. Each routine builds and sends a request only when the
 * builder's platform matches, though the WeChat and Tencent routines also register or create SDK
 * objects on every call. Results come back later through onActivityResultData for QQ and Weibo and
 * through handleWeChat for WeChat, which read the platform and listener saved by the last share
 * call.
 */
package com.cybetix.social.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cybetix.social.Platform;
import com.cybetix.social.SocialOption;
import com.cybetix.social.auth.Handle;
import com.cybetix.social.auth.SocialLoginBuilder;
import com.cybetix.social.wechat.WeChatHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SocialShareManager {
    private static final String TAG = "RoomShareUtil";
    /**
     * Static listener handed to Tencent when activity results are forwarded; this class never
     * assigns it, so forwarded QQ results go to whatever is stored here.
     */
    public static IUiListener mTencentIUiListener;
    private static SocialShareManager sManager;
    /**
     * Weibo API, created on the first Weibo share and reused after that; destroy clears it, so the
     * next Weibo share registers again.
     */
    private IWBAPI mWeiboShareAPI;
    private SocialOption mOption;
    /**
     * Platform of the latest share call, read by onActivityResultData to decide whether to hand
     * the result to the Weibo SDK.
     */
    private Platform mPlatform;
    /**
     * Listener of the latest share call, set by shareWeChat on every share whatever the platform,
     * and used by handleWeChat and the Weibo result callback.
     */
    private OnShareListener mOnShareListener;
    /**
     * Replaced by a fresh Tencent.createInstance result in both shareQQ and shareQQZone on each
     * share.
     */
    public Tencent mTencent;

    /**
     * Forwards an activity result to the Tencent and Weibo SDKs; the host Activity must call it
     * from onActivityResult for QQ and Weibo outcomes to reach a listener.
     */
    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        // QQ share request code
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mTencentIUiListener);
        }
        // The Weibo branch runs only when the last share targeted Weibo and the API exists, so
        // results from other platforms are not fed to the Weibo SDK.
        if (mWeiboShareAPI != null && mPlatform == Platform.SINA) {
            // Each result gets a fresh callback that reports to mOnShareListener, the listener of
            // the most recent share, not necessarily the one passed to shareSina.
            mWeiboShareAPI.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {
                    if (mOnShareListener != null) {
                        mOnShareListener.onShareSuccess();
                    }
                }

                @Override
                public void onError(UiError error) {
                    if (mOnShareListener != null) {
                        mOnShareListener.onShareError(error.errorMessage);
                    }
                }

                // A Weibo cancel reports nothing to the listener.
                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Lazily creates the one instance; synchronized so two threads calling at once cannot both
     * construct it.
     */
    public static synchronized SocialShareManager getInstance() {
        if (sManager == null) {
            sManager = new SocialShareManager();
        }
        return sManager;
    }

    /**
     * Drops the SDK handles and the listener; the static Tencent listener and the stored option
     * stay, so init need not be repeated before the next share.
     */
    public void destroy() {
        if (mWeiboShareAPI != null) {
            mWeiboShareAPI = null;
        }
        if (mTencent != null) {
            mTencent = null;
        }
        mOnShareListener = null;
    }

    /**
     * Maps a WeChat response to the listener: error code -2 reports a failure message, 0 reports
     * success, and any other code reports nothing. Returns quietly when no share has set a
     * listener.
     */
    public void handleWeChat(Handle handle) {
        if (handle == null || mOnShareListener == null) {
            return;
        }
        int code = handle.getErrCode();
        switch (code) {
            case -2:
                mOnShareListener.onShareError("微信分享失败");
                break;
            case 0:
                SocialLoginBuilder.WeChatInfo weChatInfo = SocialLoginBuilder.createWeChat();
                weChatInfo.setCode(handle.getCode());
                weChatInfo.setAppId(mOption.getWeChatAppId());
                weChatInfo.setSecret(mOption.getWeChatSecret());
                mOnShareListener.onShareSuccess();
                break;
        }
    }

    /**
     * Private so instances come only from getInstance.
     */
    private SocialShareManager() {

    }

    /**
     * Stores the platform keys and ids that every share path reads; must run before share.
     */
    public void init(SocialOption option) {
        mOption = option;
    }

    /**
     * A null builder does nothing, leaving the previous platform and listener in place.
     */
    public void share(final SocialShareBuilder builder, final OnShareListener listener) {
        if (builder == null) {
            return;
        }
        mPlatform = builder.getPlatform();
        // Runs first in every call, so it always sets mOnShareListener and registers WeChat even
        // when another platform is chosen.
        shareWeChat(builder, listener);
        shareSina(builder, listener);
        // shareQQ returns early when no QQ app id is configured, while shareQQZone below creates a
        // Tencent instance regardless.
        shareQQ(builder, listener);
        shareQQZone(builder, listener);
    }

    /**
     * Builds the Weibo request asynchronously: registration runs on an io thread, then about one
     * second later onNext builds either an image message from a local file or a webpage message
     * with a thumbnail and sends it.
     */
    private void shareSina(final SocialShareBuilder builder, final OnShareListener listener) {
        if (builder.getPlatform() != Platform.SINA) {
            return;
        }

        // The emitted item only signals that registration finished; delay pushes onNext about 1000
        // ms later onto RxJava's default computation scheduler, while an error passes through
        // without that wait.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                try {
                    // Registration happens only once; later Weibo shares reuse the existing API
                    // and just log.
                    if (mWeiboShareAPI == null) {
                        AuthInfo authInfo = new AuthInfo(builder.getActivity(), mOption.getSinaAppKey(), mOption.getSinaRedirectUrl(), mOption.getSinaCope());
                        mWeiboShareAPI = WBAPIFactory.createWBAPI(builder.getActivity());
                        mWeiboShareAPI.registerApp(builder.getActivity(), authInfo);
                    } else {
                        Log.d(TAG, " mWeiboShareAPI ！=null");
                    }
                    emitter.onNext(new Object());
                } catch (Exception e) {
                    // Any registration failure goes to onError, which passes the exception message
                    // to the listener.
                    emitter.onError(e);
                    Log.d(TAG, " mWeiboShareAPI 注册失败");
                }

            }
        })
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onShareError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        if (builder.getPlatform() == Platform.SINA) {
                            Log.d(TAG, "分享微博");
                            // A null API here means registration produced none, and the user is
                            // told the client cannot be reached.
                            if (mWeiboShareAPI == null) {
                                if (listener != null) {
                                    listener.onShareError("微博客户端无法连接，请打开微博客户端检查");
                                }
                            } else if (mWeiboShareAPI.isWBAppInstalled()) {
                                // Image shares take priority: a non-empty image path sends only
                                // the decoded file as an ImageObject and skips doWeiboShare, so no
                                // title, text or link is attached.
                                final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
                                if (!TextUtils.isEmpty(builder.getImageUrl())) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(builder.getImageUrl());
                                    ImageObject object = new ImageObject();
                                    object.setImageData(bitmap);
                                    weiboMessage.imageObject = object;
                                    mWeiboShareAPI.shareMessage(builder.getActivity(), weiboMessage, true);
                                } else {
                                    WebpageObject mediaObject = new WebpageObject();
                                    // A random UUID gives each webpage object a distinct
                                    // identifier.
                                    mediaObject.identify = UUID.randomUUID().toString();
                                    mediaObject.title = builder.getTitle();
                                    mediaObject.description = builder.getContent();
                                    weiboMessage.mediaObject = mediaObject;//设置媒体内容
                                    // Without an icon URL the thumbnail comes from the default
                                    // drawable resource; that bitmap is decoded here, so it is
                                    // recycled once compressed.
                                    if (TextUtils.isEmpty(builder.getIconUrl())) {
                                        Bitmap bmp = BitmapFactory.decodeResource(
                                                builder.getActivity().getResources(), builder.getDefaultIcon());
                                        mediaObject.thumbData = bmpToByteArray(bmp, true);
                                        doWeiboShare(builder.getActivity(), builder.getContent(), builder.getUrl(), weiboMessage, mediaObject);
                                    } else {
                                        // With an icon URL, Glide loads it and the share is sent
                                        // from the callback; a failed load falls back to the
                                        // default resource.
                                        Glide.with(builder.getActivity()).load(builder.getIconUrl()).into(new CustomTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                if (resource != null) {
                                                    if (resource instanceof BitmapDrawable) {
                                                        // Passes false because the bitmap belongs to Glide's
                                                        // drawable and must not be recycled here.
                                                        mediaObject.thumbData = bmpToByteArray(((BitmapDrawable) resource).getBitmap(), false);
                                                        doWeiboShare(builder.getActivity(), builder.getContent(), builder.getUrl(), weiboMessage, mediaObject);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onLoadFailed(Drawable errorDrawable) {
                                                Bitmap bitmap = BitmapFactory.decodeResource(
                                                        builder.getActivity().getResources(), builder.getDefaultIcon());
                                                mediaObject.thumbData = bmpToByteArray(bitmap, true);
                                                doWeiboShare(builder.getActivity(), builder.getContent(), builder.getUrl(), weiboMessage, mediaObject);
                                            }

                                            @Override
                                            public void onLoadCleared(Drawable placeholder) {

                                            }
                                        });
                                    }
                                }

                            } else {
                                // Reached when the API exists but the Weibo app check fails.
                                if (listener != null) {
                                    listener.onShareError("微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。");
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates a Tencent instance when a QQ app id is configured, and only for a QQ target builds a
     * bundle and calls shareToQQ; the SDK callback reports back to the listener.
     */
    private void shareQQ(final SocialShareBuilder builder, final OnShareListener listener) {
        if (TextUtils.isEmpty(mOption.getQQAppId())) {
            return;
        }

        // The authority is the package name plus ".fileprovider", so a package "com.example.app"
        // gives "com.example.app.fileprovider".
        String authority = builder.getActivity().getApplication().getPackageName() + ".fileprovider";
        mTencent = Tencent.createInstance(mOption.getQQAppId(), builder.getActivity(), authority);
        // A null instance skips the share without notifying the listener.
        if (mTencent != null) {
            if (builder.getPlatform() == Platform.QQ) {
                Tencent.setIsPermissionGranted(true);
                final Bundle bundle = new Bundle();
                // A non-empty local image path makes this an image share keyed by imageLocalUrl,
                // with the app name taken from the title; otherwise it is a text share with title,
                // summary and an optional target URL, and the two kinds use different req_type
                // values.
                if (!TextUtils.isEmpty(builder.getImageUrl())) {
                    bundle.putString("appName", builder.getTitle());
                    bundle.putInt("req_type", 5);
                    bundle.putString("imageLocalUrl", builder.getImageUrl());
                    bundle.putInt("cflag", 2);
                } else {
                    bundle.putString("title", builder.getTitle());
                    if (!TextUtils.isEmpty(builder.getUrl())) {
                        bundle.putString("targetUrl", builder.getUrl());
                    }
                    bundle.putString("summary", builder.getContent());
                    bundle.putInt("req_type", 1);
                }
                // The icon URL is added in both cases when present.
                if (!TextUtils.isEmpty(builder.getIconUrl())) {
                    bundle.putString("imageUrl", builder.getIconUrl());
                }
                mTencent.shareToQQ(builder.getActivity(), bundle, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        Log.d(TAG, "onActivityResult" + " shareToQQ 成功");
                        if (listener != null) {
                            listener.onShareSuccess();
                        }
                    }

                    @Override
                    public void onError(com.tencent.tauth.UiError uiError) {
                        Log.d(TAG, "onActivityResult" + " shareToQQ 失败 code=" + uiError.errorCode + " message=" + uiError.errorMessage);
                        if (listener != null) {
                            listener.onShareError(uiError.errorMessage);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (listener != null) {
                            listener.onShareSuccess();
                        }
                        Log.d(TAG, "onActivityResult" + " shareToQQ 取消");
                    }

                    @Override
                    public void onWarning(int i) {
                        // Warning code -19 only logs an error line; other warning codes are
                        // ignored.
                        if (i == -19) {
                            Log.e("TAG", "请授权手Q访问分享的文件的读取权限!");
                        }
                    }
                });
            }
        }
    }

    /**
     * Always recreates the Tencent instance, even without a QQ app id and for other platforms,
     * then shares only for a QQ Zone target. A local image goes through shareToQQ with
     * imageLocalUrl; anything else goes through shareToQzone with title, summary, target URL and a
     * one-entry image list. Success and cancel are only logged; errors reach the listener.
     */
    private void shareQQZone(final SocialShareBuilder builder, final OnShareListener listener) {
        String authority = builder.getActivity().getApplication().getPackageName() + ".fileprovider";
        mTencent = Tencent.createInstance(mOption.getQQAppId(), builder.getActivity(), authority);
        if (builder.getPlatform() == Platform.QQ_ZONE) {
            Log.d(TAG, "分享QZone");
            Tencent.setIsPermissionGranted(true);
            final Bundle bundle = new Bundle();
            // Both branches set cflag to 1, unlike the QQ image share, which uses 2.
            if (!TextUtils.isEmpty(builder.getImageUrl())) {
                bundle.putInt("req_type", 5);
                bundle.putString("imageLocalUrl", builder.getImageUrl());
                bundle.putInt("cflag", 1);
                mTencent.shareToQQ(builder.getActivity(), bundle, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        Log.d(TAG, "onActivityResult" + " shareToQzone 成功");
                    }

                    @Override
                    public void onError(com.tencent.tauth.UiError uiError) {
                        Log.d(TAG, "onActivityResult" + " shareToQzone 失败");
                        if (listener != null) {
                            listener.onShareError(uiError.errorMessage);
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "onActivityResult" + " shareToQzone 取消");
                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });
            } else {
                // The list always holds exactly one entry, either the icon URL or the default icon
                // id as text.
                ArrayList<String> imageUrls = new ArrayList<String>();
                bundle.putInt("req_type", 1);
                bundle.putString("title", builder.getTitle());
                bundle.putString("summary", builder.getContent());
                bundle.putString("targetUrl", builder.getUrl());
                bundle.putInt("cflag", 1);
                // Without an icon url, the int resource id is sent as its decimal text, so an id of
                // 42 becomes "42".
                imageUrls.add(TextUtils.isEmpty(builder.getIconUrl()) ? "" + builder.getDefaultIcon() : builder.getIconUrl());
                bundle.putStringArrayList("imageUrl", imageUrls);
                mTencent.shareToQzone(builder.getActivity(), bundle, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        Log.d(TAG, "onActivityResult" + " shareToQzone 成功");
                    }

                    @Override
                    public void onError(com.tencent.tauth.UiError uiError) {
                        Log.d(TAG, "onActivityResult" + " shareToQzone 失败");
                        if (listener != null) {
                            listener.onShareError(uiError.errorMessage);
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "onActivityResult" + " shareToQzone 取消");
                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });
            }
        }
    }

    /**
     * Returns an empty array for a null bitmap; otherwise compresses to PNG, recycles the bitmap
     * when asked, and returns the stream's bytes. Callers pass true for bitmaps they decoded
     * themselves and false for Glide's.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        if (bmp == null) {
            return new byte[0];
        }
        // For PNG the quality argument of 100 has no effect, since PNG is lossless.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress because the bytes are already in the stream; the caller
        // must not use the bitmap afterwards.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Sets the shared listener and registers the WeChat app on every share call. Then, only for
     * chat or timeline targets, it sends either an image message or a webpage message whose
     * thumbnail comes from the default resource or, via Glide, from the icon URL.
     */
    private void shareWeChat(final SocialShareBuilder builder, final OnShareListener listener) {
        mOnShareListener = listener;
        WeChatHelper.getInstance().register(builder.getActivity(), mOption.getWeChatAppId());

        if (builder.getPlatform() == Platform.WE_CHAT || builder.getPlatform() == Platform.FRIENDSHIP) {
            // A missing WeChat app reports an error and sends nothing.
            if (!WeChatHelper.getInstance().isInstallWeChat()) {
                if (listener != null) {
                    listener.onShareError("请安装微信后重试!");
                }
                return;
            }
            final WXMediaMessage msg = new WXMediaMessage();
            msg.title = builder.getTitle();
            msg.description = builder.getContent();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // WE_CHAT posts to a chat session; FRIENDSHIP, the only other platform reaching this
            // point, posts to the timeline.
            if (builder.getPlatform() == Platform.WE_CHAT) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            //分享图片
            if (!TextUtils.isEmpty(builder.getImageUrl())) {
                // With a local image path the file is sent as an image message and the method
                // returns, so the URL and icon are ignored.
                Bitmap bitmap = BitmapFactory.decodeFile(builder.getImageUrl());
                WXImageObject imageObject = new WXImageObject(bitmap);
                msg.title = builder.getTitle();
                msg.description = builder.getContent();
                msg.mediaObject = imageObject;
                req.transaction = buildTransaction("image");
                req.message = msg;
                WeChatHelper.getInstance().sendReq(req);
                return;
            }

            // Without an icon URL the default drawable is decoded and compressed into thumbData,
            // and the message goes out at once.
            if (TextUtils.isEmpty(builder.getIconUrl())) {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = builder.getUrl();
                Bitmap bmp = BitmapFactory.decodeResource(
                        builder.getActivity().getResources(), builder.getDefaultIcon());
                msg.thumbData = bmpToByteArray(bmp, true);
                msg.mediaObject = webpageObject;
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                WeChatHelper.getInstance().sendReq(req);
            } else {
                // With an icon URL the request is sent only from Glide's callback, after the icon
                // has loaded.
                Glide.with(builder.getActivity()).load(builder.getIconUrl()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        WXWebpageObject webpageObject = new WXWebpageObject();
                        webpageObject.webpageUrl = builder.getUrl();
                        msg.mediaObject = webpageObject;

                        if (resource != null) {
                            if (resource instanceof BitmapDrawable) {
                                Bitmap iconBitmap = ((BitmapDrawable) resource).getBitmap();
                                // A BitmapDrawable's bitmap goes straight to setThumbImage; any
                                // other drawable type falls back to the default resource decoded
                                // below.
                                msg.setThumbImage(iconBitmap);
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                WeChatHelper.getInstance().sendReq(req);
                            } else {
                                Bitmap bmp = BitmapFactory.decodeResource(
                                        builder.getActivity().getResources(), builder.getDefaultIcon());
                                msg.thumbData = bmpToByteArray(bmp, true);
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                WeChatHelper.getInstance().sendReq(req);
                            }
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }
        }
    }

    /**
     * Attaches the link and default text to the webpage object already set on the message, then
     * sends it; mWeiboShareAPI must be non-null, which onNext checks before it gets here.
     */
    private void doWeiboShare(Activity activity, String content, String url, WeiboMultiMessage message, WebpageObject
            mediaObject) {
        mediaObject.actionUrl = url;
        mediaObject.defaultText = content;
        mWeiboShareAPI.shareMessage(activity, message, true);
    }

    /**
     * Appends the current epoch milliseconds to the type, so "webpage" at 12345 ms becomes
     * "webpage12345"; a null type yields the milliseconds alone.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
