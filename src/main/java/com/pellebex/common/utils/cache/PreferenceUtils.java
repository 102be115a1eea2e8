/*
 * Reads string and int values from the context's default SharedPreferences file, which is a
 * different store from the MMKV cache.
 */
package com.pellebex.common.utils.cache;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    public static String getPrefString(Context c, String key, final String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(c).getString(key, defaultValue);
    }

    public static String getPrefString(Context c, String key) {
        // Returns "" when the key is missing.
        return PreferenceManager.getDefaultSharedPreferences(c).getString(key, "");
    }

    public static int getPrefInt(Context c, String key, final int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(c).getInt(key, defaultValue);
    }

}
