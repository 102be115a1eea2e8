package com.pellebex.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Opens this app's page in the phone's app market.
 */
public class AppMarketUtils {

    /**
     * Returns 1 on vivo phones, where the caller opens the vivo store link itself; otherwise opens
     * "market://details?id=<package>" and returns 0, or -1 when no market app is installed.
     */
    public static int gotoMarket(Context context) {
        if ("vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            return 1;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return 0;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
