/*
 * Starts WeChat and Alipay payments from an Activity and routes each outcome to a PayCallback. A
 * WeChat payment works in two steps. payByWeChat stores the callback on the shared singleton and
 * sends a PayReq through the static IWXAPI. The result arrives later, when handleWeChat is called
 * with the SDK's error code. Both calls must therefore go through the same instance. An Alipay
 * payment runs PayTask.payV2 on a new thread and posts the mapped result on the UI thread to the
 * callback passed in; the stored callback is left untouched.
 */
package com.cybetix.social.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.cybetix.social.Platform;
import com.cybetix.social.SocialOption;
import com.cybetix.social.wechat.PayResult;
import com.cybetix.social.wechat.SignUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class SocialPayManger {
    /**
     * Created lazily by getInstance; handleWeChat can only find the stored callback when it is
     * reached through this same instance.
     */
    public static SocialPayManger sManger;
    /**
     * Created on the first WeChat payment, using that payment's activity, and reused afterwards;
     * it is re-registered with the app id on every payment.
     */
    public static IWXAPI sWXApi;
    /**
     * Overwritten with the app id of each WeChat payment, so it always holds the most recent one.
     */
    public static String WX_KEY = "YOUR_WECHAT_APP_ID";

    private SocialOption mOption;
    private PayCallback mPayCallback;

    /**
     * The synchronized modifier keeps two threads from each creating their own instance on the
     * first call.
     */
    public synchronized static SocialPayManger getInstance() {
        if (sManger == null) {
            sManger = new SocialPayManger();
        }
        return sManger;
    }

    /**
     * 设置接口返回数据回调
     *
     * @param payCallback 回调
     */
    public void setPayCallback(PayCallback payCallback) {
        mPayCallback = payCallback;
    }

    public PayCallback getPayCallback() {
        return mPayCallback;
    }

    /**
     * 微信支付
     *
     * @param activity     当前上下文
     * @param weChatPay     WeChatPay
     * @param payCallback  接口回调
     */
    public void payByWeChat(Activity activity, IPay.WeChatPay weChatPay, PayCallback payCallback) {
        // The callback is stored before the null check, so a null weChatPay still replaces the
        // previous callback but sends nothing and never calls back.
        mPayCallback = payCallback;
        if (weChatPay == null) {
            return;
        }
        if (sWXApi == null) {
            // No app id is passed at creation; the registerApp call below registers the payment's
            // app id instead.
            sWXApi = WXAPIFactory.createWXAPI(activity, null);
        }
        WX_KEY = weChatPay.getAppid();
        // The registration result is only logged; the request is sent even when registration
        // returns false.
        boolean isReg = sWXApi.registerApp(weChatPay.getAppid());
        Log.e("TAG WEIXIN_PAY", String.valueOf(isReg));
        PayReq req = new PayReq();
        req.appId = weChatPay.getAppid();
        req.partnerId = weChatPay.getMch_id();
        req.prepayId = weChatPay.getPrepay_id();
        // A fixed package value; it is also one of the fields that getSign signs.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = weChatPay.getNonce_str();
        req.timeStamp = weChatPay.getTimestamp();
        // A missing sign is computed from the request fields already set and stored back on
        // weChatPay, so the caller can read it afterwards; the next line then picks up that stored
        // value.
        if (TextUtils.isEmpty(weChatPay.getSign())) weChatPay.setSign(getSign(req));
        req.sign = TextUtils.isEmpty(weChatPay.getSign()) ? getSign(req) : weChatPay.getSign();
        sWXApi.sendReq(req);
    }

    /**
     * Joins the six request fields in alphabetical key order and appends the key, for example
     * "appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=X&timestamp=T&key=K". It then
     * takes an HMAC-SHA256 of that text with the same key through SignUtils. A null field is
     * appended as the text "null".
     */
    private static String getSign(PayReq req) {
        StringBuilder sb = new StringBuilder();

        sb.append("appid=");
        sb.append(req.appId);
        sb.append("&");

        sb.append("noncestr=");
        sb.append(req.nonceStr);
        sb.append("&");
        sb.append("package=");
        sb.append(req.packageValue);
        sb.append("&");
        sb.append("partnerid=");
        sb.append(req.partnerId);
        sb.append("&");
        sb.append("prepayid=");
        sb.append(req.prepayId);
        sb.append("&");
        sb.append("timestamp=");
        sb.append(req.timeStamp);
        sb.append("&");


        sb.append("key=" + "YOUR_WECHAT_PAY_API_KEY");
        String sign = SignUtils.HMACSHA256(sb.toString(), "YOUR_WECHAT_PAY_API_KEY");
        Log.e("TAG WEIXIN_PAY", sign);
        return sign;
    }

    /**
     * 阿里支付
     */
    public void payByAli(Activity context, IPay.AliPay aLiPay, PayCallback callback) {

        // Unlike payByWeChat, this method does not store the callback; a null aLiPay returns
        // without calling back at all.
        if (aLiPay == null) {
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(context);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(aLiPay.getOrderInfo(), true);
                Log.e("TAG", "支付结果：" + result);
                // Wraps the raw result map returned by payV2 so its status and result text can be
                // read below.
                final PayResult payResult = new PayResult(result);
                /**
                 * 9000 订单支付成功
                 4000 订单支付失败
                 6001 用户中途取消
                 */
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check runs on the UI thread, so a missing callback silently
                        // discards the result after the payment has finished.
                        if (callback == null) return;
                        // "9000" means success and "6001" means cancellation. Every other status,
                        // "4000" included, is reported as a failure with the result text; for
                        // example, "8000" goes to onPayFailure.
                        switch (payResult.getResultStatus()) {
                            case "9000":
                                callback.onPaySuccess(Platform.ALI);
                                break;
                            case "6001":
                                callback.onCancel();
                                break;
                            case "4000":
                            default:
                                callback.onPayFailure(payResult.getResult());
                                break;
                        }
                    }
                });
            }
        };

        // A new thread is started for each payment, because payV2 blocks until the payment ends.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 微信支付回调
     */
    public void handleWeChat(int errCode, String errStr) {
        // Without a callback stored by payByWeChat or setPayCallback, the result is dropped.
        if (mPayCallback == null) return;

        // Code 0 maps to success and -2 to cancellation; -1 and any other code become a failure
        // carrying errStr.
        switch (errCode) {
            case 0: // 成功
                mPayCallback.onPaySuccess(Platform.WE_CHAT);
                break;
            case -2: // 用户取消
                mPayCallback.onCancel();
                break;
            case -1: // 失败
            default:
                mPayCallback.onPayFailure(errStr);
                break;
        }
    }

    public void init(SocialOption option) {
        this.mOption = option;
    }

}
