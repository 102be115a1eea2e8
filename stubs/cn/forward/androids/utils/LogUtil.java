package cn.forward.androids.utils;

import android.util.Log;

/**
 * Stand-in for cn.forward.androids' LogUtil (not served by Maven Central): writes to
 * android.util.Log.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
