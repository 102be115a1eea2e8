/*
 * Static holder for a context and an app directory name, both set by init. Each directory getter
 * resolves a named subfolder of the app's external files directory through getExternalFilesDir and
 * returns its absolute path.
 */
package com.cybetix.mvp.base;

import android.content.Context;

import java.lang.ref.WeakReference;

public class BubbleAppConfig {
    private static final String TAG = BubbleAppConfig.class.getSimpleName();
    /**
     * A weak reference, so this static holder does not keep the context reachable on its own.
     */
    private static WeakReference<Context> mContext;
    private static String mAppDirName;

    /**
     * 初始化管理类
     *
     * @param context
     */
    public static void init(Context context, String appDirName) {
        mContext = new WeakReference<>(context);
        mAppDirName = appDirName;
    }

    public static String getAppDir(String dirName) {
        // Requires init to have run first and the context to still be reachable.
        // getExternalFilesDir creates the subfolder if needed.
        return mContext.get().getExternalFilesDir(dirName).getAbsolutePath();
    }

    public static String getAppDirName() {
        return mAppDirName;
    }

    public static String getImageDir() {
        return getAppDir("Images");
    }

    public static String getCacheDir() {
        return getAppDir("Cache");
    }

    public static String getOthersDir() {
        return getAppDir("Others");
    }

    public static String getFilesDir() {
        return getAppDir("Files");
    }
    public static String getDownloadDir() {
        return getAppDir("Download");
    }

    public static String getVideoDir() {
        return getAppDir("Videos");
    }

    public static String getUpZipDir() {
        return getAppDir("UpZip");
    }
}
