package com.cybetix.modlulelog.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志. Writes through android.util.Log; any message is turned into text with String.valueOf,
 * so null prints "null".
 */
public class QLog {
    private static final String TAG = "QLog";

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs header, then json indented by 4 spaces; text that is not a JSON object or array is
     * logged as it is.
     */
    public static void printJson(String tag, String json, String header) {
        String message = json;
        try {
            String text = json == null ? "" : json.trim();
            if (text.startsWith("{")) {
                message = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                message = new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // Kept as received.
        }
        Log.d(tag, header + "\n" + message);
    }
}
