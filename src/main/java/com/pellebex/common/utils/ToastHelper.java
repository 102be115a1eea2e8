/*
 * Shows short messages through one shared static Toast. Every overload funnels into the
 * five-argument method, which builds the Toast once from the application context and later only
 * swaps its text and duration, so repeated calls reuse the same Toast rather than making new ones.
 */
package com.pellebex.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.cybetix.mvp.base.BaseApplication;

/**
 * @ Desc    toast
 */
public class ToastHelper {
    private static Toast sToast;

    /**
     * Sentinel gravity that skips setGravity, so the Toast keeps whatever placement it already
     * has.
     */
    private static final int DEFAULT_GRAVITY = -1;

    public static void showToast(int text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int text, int duration) {
        // Resolves the string resource through the application instance first; an empty resolved
        // string is then dropped by the null/empty check below.
        showToast(BaseApplication.getInstance().getString(text), duration);
    }

    public static void showToast(CharSequence text, int duration) {
        showToast(text, duration, DEFAULT_GRAVITY, 0, 0);
    }

    public static void showToast(CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        // Null or empty text returns before a Toast is created or changed, so nothing is shown and
        // the previous text stays on the shared instance.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (null == sToast) {
            sToast = Toast.makeText(BaseApplication.getInstance(), text, duration);
        } else {
            sToast.setText(text);
            sToast.setDuration(duration);
        }
        // Because the Toast is shared, a gravity set here persists for later calls that pass the
        // default; for example, one call with Gravity.CENTER leaves every following default call
        // centred too.
        if (DEFAULT_GRAVITY != gravity) {
            sToast.setGravity(gravity, xOffset, yOffset);
        }
        sToast.show();
    }
}
