package cn.forward.androids.utils;

import android.content.Context;

/**
 * Stand-in for cn.forward.androids' Util (not served by Maven Central): the one helper the code
 * calls.
 */
public class Util {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
