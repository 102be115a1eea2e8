package com.cybetix.moduleutils.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;

/**
 * 描述：应用上下文、资源与版本
 * init must run first (from the Application); the other members read that context.
 */
public class AppUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(sContext, colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(sContext, drawableRes);
    }

    public static String getString(int stringRes) {
        return sContext.getString(stringRes);
    }

    /**
     * Returns 0 when the package cannot be read.
     */
    public static long getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null ? 0 : PackageInfoCompat.getLongVersionCode(info);
    }

    /**
     * Returns "" when the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 是否有新版本
     * Compares dotted numbers part by part, so "1.10" is newer than "1.9"; a missing part counts
     * as 0 and a non-numeric part as 0.
     */
    public static boolean checkVersion(String newVersion) {
        if (TextUtils.isEmpty(newVersion)) {
            return false;
        }
        String[] remote = newVersion.split("\\.");
        String[] local = getAppVersionName(sContext).split("\\.");
        for (int i = 0; i < Math.max(remote.length, local.length); i++) {
            int r = i < remote.length ? NumberUtils.toInt(remote[i]) : 0;
            int l = i < local.length ? NumberUtils.toInt(local[i]) : 0;
            if (r != l) {
                return r > l;
            }
        }
        return false;
    }

    public static boolean isInstalled(String packageName) {
        return getPackageInfo(sContext, packageName) != null;
    }

    /**
     * 启动其他应用; does nothing when the package has no launcher screen.
     */
    public static void start(String packageName) {
        Intent intent = sContext.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sContext.startActivity(intent);
        }
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
