/*
 * Hooks an app-level helper into BaseActivity; BaseActivity itself calls only onResume, and
 * doAction for its loading events.
 */
package com.cybetix.mvp.base.view;

import com.cybetix.mvp.event.Event;

public interface BaseActivityHelper {
    void onCreate(BaseActivity activity);
    void onStop(BaseActivity activity);
    void onStart(BaseActivity activity);
    void onResume(BaseActivity activity);
    void onPause(BaseActivity activity);
    void onDestroy(BaseActivity activity);

    void doAction(BaseActivity activity, Event event);
}
