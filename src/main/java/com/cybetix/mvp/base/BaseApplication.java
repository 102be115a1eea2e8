/*
 * Application base that stores itself in a static field during onCreate, so getInstance and
 * getContext return null before that. It enables ARouter debug mode before initialising the
 * router. exitApp finishes every activity tracked by ActivityStack.
 */
package com.cybetix.mvp.base;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseApplication extends MultiDexApplication {
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ARouter.openDebug();
        ARouter.init(this);
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public void exitApp() {
        ActivityStack.exitApp();
    }

}
