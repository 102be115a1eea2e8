/*
 * Keeps one shared Toast and a main-thread Handler that cancels it one second after each show, so
 * rapid messages replace each other instead of queueing. Every show method reuses the Toast,
 * resets the pending cancel and shows it again. The notification check reads the app-op state by
 * reflection.
 */
package com.cybetix.moduleutils.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 描述：吐司
 * 用来控制toast的全局post和cancel，以避免toast显示时间过长，影响用户体验以及发送一个toast的cancel请求
 */

public class ToastFactory {
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;
    /**
     * The single cancel task; removing it before each post keeps only the latest one-second timer.
     */
    private static ToastRunnable mToastRunnable = new ToastRunnable();

    private static class ToastRunnable implements Runnable {

        @Override
        public void run() {
            // Only posted after sToast has been created, so it is non-null when this runs.
            sToast.cancel();
        }
    }

    /**
     * 判断通知是否打开
     */
    public static boolean isNotificationEnabled(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;

        try {
            // The check method and the op constant are looked up by reflection; any failure, such
            // as a missing member, falls through to returning true.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void showWarpToast(String msg) {
        if (sToast == null) {
            // Toast.makeText needs a thread with a Looper, so callers are expected to be on the
            // main thread.
            sToast = Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            // Unlike the other two show methods, this one cancels the visible toast before
            // changing its text.
            sToast.cancel();
            sToast.setText(msg);
        }
        // Removing the earlier pending cancel makes the one-second window count from this call.
        mHandler.removeCallbacks(mToastRunnable);
        mHandler.postDelayed(mToastRunnable, 1000);
        sToast.show();
    }

    public static void showCustomToast(String msg) {
        if (sToast == null) {
            sToast = Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            sToast.setText(msg);
        }
        mHandler.removeCallbacks(mToastRunnable);
        mHandler.postDelayed(mToastRunnable, 1000);
        sToast.show();
    }

    public static void showSystemToast(String msg) {
        if (sToast == null) {
            sToast = Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            sToast.setText(msg);
        }
        mHandler.removeCallbacks(mToastRunnable);
        mHandler.postDelayed(mToastRunnable, 1000);
        sToast.show();
    }
}
