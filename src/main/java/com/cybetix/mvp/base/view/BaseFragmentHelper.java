/*
 * App-level hooks for BaseFragment; BaseFragment calls onResume, doAction and switchDayAndNight,
 * but not onDestroy.
 */
package com.cybetix.mvp.base.view;

import androidx.fragment.app.Fragment;

import com.cybetix.mvp.event.Event;

public interface BaseFragmentHelper {

    void onResume(BaseFragment fragment);

    void onDestroy(BaseFragment fragment);

    void doAction(Fragment fragment, Event event);

    void switchDayAndNight(BaseFragment fragment);
}
