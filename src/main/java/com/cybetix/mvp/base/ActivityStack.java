/*
 * Keeps a static list of activities in the order they were added and treats the last one as the
 * top. Each finishing method removes the entry from the list and calls finish on that activity.
 */
package com.cybetix.mvp.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static List<Activity> sActivities = new ArrayList<Activity>();

    private ActivityStack() {

    }

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * Finishes only the first activity of exactly that class. The break is required because
     * removing during a for-each would throw ConcurrentModificationException on the next step.
     */
    public static void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : sActivities) {
            if (activity.getClass().equals(cls)) {
                sActivities.remove(activity);
                activity.finish();
                break;
            }
        }
    }

    public static void finishActivity(Activity activity) {
        sActivities.remove(activity);
        activity.finish();
    }

    public static void finishAllActivityExceptClass(Class<? extends Activity> cls) {
        Activity activity;
        for (int i = 0; i < sActivities.size(); i++) {
            activity = sActivities.get(i);
            if (!activity.getClass().equals(cls)) {
                sActivities.remove(activity);
                activity.finish();
                // Steps back because removal shifts later entries down. Example: [A, B, C] keeping
                // B removes A at index 0, rechecks index 0, which is now B and is kept, then
                // removes C.
                i--;
            }
        }
    }

    public static Activity getTopActivity() {
        return (sActivities != null && !sActivities.isEmpty()) ? sActivities.get(sActivities.size() - 1) : null;
    }

    public static void exitApp() {
        // Finishes from the bottom of the stack, removing index 0 each pass until the list is
        // empty.
        while (sActivities.size() > 0) {
            sActivities.get(0).finish();
            sActivities.remove(0);
        }
    }

    public static List<Activity> getActivities(Class cls) {
        List<Activity> activities = new ArrayList<>();
        for (Activity activity : sActivities) {
            // Uses an exact class match, so instances of subclasses are not returned.
            if (activity.getClass() == cls) {
                activities.add(activity);
            }
        }
        return activities;
    }

}
