package com.cybetix.moduleutils.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 描述：系统 rom 判断
 */
public class RomUtils {

    /**
     * MIUI sets the system property ro.miui.ui.version.name; other roms leave it empty.
     */
    public static boolean isMIUI() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.miui.ui.version.name"));
        } catch (Exception e) {
            return false;
        }
    }
}
