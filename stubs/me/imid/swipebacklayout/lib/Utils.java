package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

/**
 * Stand-in for swipebacklayout (not served by Maven Central): lets the screen below show while an
 * activity slides away (the public Activity.setTranslucent on API 30 and later; nothing before).
 */
public class Utils {

    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.setTranslucent(true);
        }
    }
}
