package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush (not served by Maven Central): no push service here, so nothing is registered
 * and there is no registration id.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
