/*
 * Converts between dp, sp and pixels, reads screen, status-bar and navigation-bar sizes, and reads
 * or writes screen brightness. Most static methods read the Context held weakly in sContext. So
 * init must run first, and that Context must still be reachable; after unInit those methods throw.
 * Methods that take a Context or Activity argument work without init. Navigation-bar presence and
 * height come from framework resources, a system property read by reflection and a global setting.
 */
package com.cybetix.moduleutils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.cybetix.modlulelog.log.QLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * DESCRIPTION：单位换算
 */
public class UiUtils {
    /**
     * Held weakly so a stored Activity can still be collected; get() then returns null.
     */
    private static WeakReference<Context> sContext;

    public static void init(Context context) {
        sContext = new WeakReference<>(context);
    }

    public static void unInit(){
        sContext = null;
    }

    public static int dip2px(float dipValue) {
        final float scale = sContext.get().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive input to nearest, so 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        final float scale = sContext.get().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses density rather than a font scale, so the result equals px2dip and ignores the user's
     * text-size setting.
     */
    public static int px2sp(float pxValue) {
        final float scale = sContext.get().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float scale = sContext.get().getResources().getDisplayMetrics().density;
        return (int) (spValue * scale + 0.5f);
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager;
        // Returns 0 when no WindowManager service is available. Otherwise the default display's
        // metrics give the app's usable width.
        if ((manager = (WindowManager) (sContext.get().getSystemService(Context.WINDOW_SERVICE))) == null) {
            return 0;
        }
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 是否是异形屏（刘海屏）
     */
    public boolean isSupportNotch(){
        boolean result = false;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method getInt = systemProperties.getDeclaredMethod("getInt", String.class, int.class);
            // Reads the property through the hidden SystemProperties.getInt. Because the method is
            // static the receiver argument is ignored, and any reflection failure leaves false.
            result = (int)getInt.invoke(systemProperties, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager;
        if ((manager = (WindowManager) (sContext.get().getSystemService(Context.WINDOW_SERVICE))) == null) {
            return 0;
        }
        manager.getDefaultDisplay().getMetrics(dm);

        QLog.e("TAG", "dm.heightPixels + getMiSupplementHeight(sContext.get())    " + dm.heightPixels + "               " + getMiSupplementHeight(sContext.get()) + "    " + getStatusBarHeight());
        // Adds the supplement from getMiSupplementHeight, which is 0 unless that method's
        // conditions hold.
        return dm.heightPixels + getMiSupplementHeight(sContext.get());
    }

      /**
        * 获取屏幕宽度（sdk>17）
        */
       public static int getRealScreenWidth()  {
           return getScreenRealSize().x;
       }


    /**
     * 获取屏幕高度（sdk>17）
     */
    public static int getRealScreenHeight()  {
        return getScreenRealSize().y;
    }

    /**
     * 获取屏幕实际可用尺寸
     *
     * @return 屏幕实际可用尺寸
     */
    public static Point getScreenRealSize() {
        Point point = null;
        try {
            point = new Point();
            WindowManager wm = (WindowManager) sContext.get().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // From API 17, getRealSize reports the full physical size including system bars. Older
            // releases try the hidden raw-size getters and fall back to getWidth/getHeight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(point);
            } else {
                try {
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    point.set((Integer) mGetRawW.invoke(display),
                            (Integer) mGetRawH.invoke(display));
                } catch (Exception e) {
                    point.set(display.getWidth(), display.getHeight());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // A failure after the Point is built, such as a cleared Context, still returns it with
            // zero coordinates.
            e.printStackTrace();
        }
        return point;
    }

    /**
     * 读取系统属性 qemu.hw.mainkeys，用于判断是否强制显示/隐藏虚拟按键
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                // The method is static, so invoke gets null. Any failure is swallowed and null is
                // returned, which hasNavBar treats as no override.
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    /**
     * 小米部分手机有虚拟导航栏的时候需要补齐高度
     */
    public static int getMiSupplementHeight(Context context) {
        int height = 0;
        if (RomUtils.isMIUI()) {

            // Before API 17, or when the force_fsg_nav_bar global setting is non-zero, the
            // framework navigation_bar_height dimension is added; otherwise the supplement is 0.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                    || Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                Resources res = context.getResources();
                int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
                // getIdentifier returns 0 when the resource is absent, so the height stays 0.
                if (resourceId > 0) {
                    height = res.getDimensionPixelSize(resourceId);
                }
            }
        }
        return height;
    }


    /**
     * 检查是否存在虚拟按键栏
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            String sNavBarOverride = getNavBarOverride();
            // The property overrides the framework flag. "1" means no bar and "0" forces one; any
            // other value, including null, keeps the resource value.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else {
            // Without the framework flag, the absence of a permanent menu key is taken to mean
            // there is an on-screen bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }


    /**
     * 获取虚拟键盘高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * 设置全屏
     */
    protected void setFullScreen(Activity activity, boolean enable) {

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();

        if (enable) {
            layoutParams.flags |= (WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(layoutParams);
            // FLAG_LAYOUT_NO_LIMITS is added and cleared together with FLAG_FULLSCREEN, so the two
            // stay in step.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            layoutParams.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(layoutParams);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // A resource id of 0 (not found) makes getDimensionPixelOffset throw
        // Resources.NotFoundException.
        int resourceId = sContext.get().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return sContext.get().getResources().getDimensionPixelOffset(resourceId);
    }


    /******************************** 屏幕亮度相关 **************************************/

    /**
     * 获取当前系统屏幕的亮度
     */
    public static int getScreenBright() {
        int ret = 0;
        try {
            // Any exception, including a missing setting or a cleared Context, is caught and 0 is
            // returned.
            ret = Settings.System.getInt(sContext.get().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 系统是否自动调节亮度
     *
     * @return false-不是   true-是
     */
    public static boolean isAutoBright() {
        boolean ret = false;
        try {
            ret = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC == Settings.System.getInt(
                    sContext.get().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * 设置Activity屏幕亮度.
     * 当Activity在前台被显示时才会生效
     *
     * @param act   Activity实例
     * @param value 亮度值
     */
    public static void setActivityBright(Activity act,
                                         int value) {
        WindowManager.LayoutParams layout_params = act.getWindow().getAttributes();
        // Maps a 0..255 value to the window's 0..1 brightness fraction, so 128 gives about 0.502;
        // values outside that range are passed on unchecked.
        layout_params.screenBrightness = value / (float) 255;
        act.getWindow().setAttributes(layout_params);
    }

    /**
     * 设置系统亮度是否自动调节
     *
     * @param autoBright false-不是   true-是
     */
    public static boolean setAutoBright(boolean autoBright) {
        // Writing system settings needs the app's WRITE_SETTINGS permission; putInt's success flag
        // is returned.
        return Settings.System.putInt(sContext.get().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                autoBright ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                        : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * 调节系统屏幕亮度
     */
    public static void setSystemBright(int value) {
        //在设置期间关闭自动屏幕亮度调节
        if (isAutoBright()) {
            // Nothing switches automatic mode back on afterwards, so the system stays in manual
            // mode.
            setAutoBright(false);
        }

        //设置亮度
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(sContext.get().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
        sContext.get().getContentResolver().notifyChange(uri, null);
    }

    /**
     * 获得系统亮度
     */
    public static int getSystemBright(Context context) {
        int value = 0;
        try {
            value = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 自动模式下的亮度调节
     */
    public static void setAppBright(Activity activity, int value) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // -1 releases the override so the window follows the system brightness. Other values use
        // the same 0..255 to fraction mapping as setActivityBright.
        if (value == -1) {
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            params.screenBrightness = value * (1f / 255f);
        }

        activity.getWindow().setAttributes(params);
    }

    public static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Applies to the whole window, from 0 (fully transparent) to 1 (opaque).
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * 根据给定的缩放比例将 px(像素) 换算为 sp
     */
    public static int px2sp(float pxValue, float scale) {
        // Same rounding as the other conversions but with a caller-supplied scale, so these two
        // work without init.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(float spValue, float scale) {
        return (int) (spValue * scale + 0.5f);
    }
}
