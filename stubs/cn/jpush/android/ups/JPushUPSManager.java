package cn.jpush.android.ups;

import android.content.Context;

/**
 * Stand-in for JPush (not served by Maven Central): no push service here, so every request answers
 * at once with a failure code.
 */
public class JPushUPSManager {

    private static final int NO_SERVICE = -1;

    public static void registerToken(Context context, String appKey, String appId, String appSecret, UPSRegisterCallBack callBack) {
        callBack.onResult(new TokenResult(NO_SERVICE));
    }

    public static void unRegisterToken(Context context, UPSUnRegisterCallBack callBack) {
        callBack.onResult(new TokenResult(NO_SERVICE));
    }
}
