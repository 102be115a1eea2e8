package com.cybetix.moduleutils.utils;

import android.text.TextUtils;

/**
 * 描述：数字转换
 * The to* methods never throw: null, empty or non-numeric text gives 0, and "12.7" read as a
 * whole number gives 12.
 */
public class NumberUtils {

    /**
     * True only for a non-empty run of the digits 0-9, so "-1" and "1.5" are false.
     */
    public static boolean isDigital(String str) {
        return !TextUtils.isEmpty(str) && str.matches("[0-9]+");
    }

    public static int toInt(String str) {
        return (int) toLong(str);
    }

    public static long toLong(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return (long) toDouble(str);
        }
    }

    public static double toDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
