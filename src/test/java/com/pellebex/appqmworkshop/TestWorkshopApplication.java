package com.pellebex.appqmworkshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.core.RouteTableLoader;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Field;

import server.StubServer;

/**
 * The app's Application as Robolectric hosts it: the server stand-in runs on a free port of
 * 127.0.0.1 with the tests' data in src/test/server-data/<part> (or on server.port with server.data
 * when the start sets them), HttpConfig is pointed at it, and the route
 * tables are loaded the way a device's dex scan would.
 */
public class TestWorkshopApplication extends WorkshopApplication {
    public static StubServer server;

    /** The folder of src/test/server-data that the tests of a part answer from. */
    protected String part() {
        return "";
    }

    @Override
    public void onCreate() {
        ServerLog.testStarts();
        File data = new File(System.getProperty("server.data", "src/test/server-data"), part());
        if (server == null) {
            server = StubServer.start(Integer.getInteger("server.port", 0), data);
            System.setProperty("server.url", server.baseUrl());
        }
        server.setDataDir(data);
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                .applicationInfo.sourceDir = "/nonexistent/base.apk";
        try {
            RouteTableLoader.load();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // The okdownload AAR's manifest provider hands it the context on a device.
        OkDownloadProvider.context = this;
        try {
            Field downloads = OkDownload.class.getDeclaredField("singleton");
            downloads.setAccessible(true);
            downloads.set(null, null);
            // Screens of earlier tests stay registered on the default EventBus; each test gets its own.
            Field events = EventBus.class.getDeclaredField("defaultInstance");
            events.setAccessible(true);
            events.set(null, null);
            // ARouter inits once per JVM: later tests' Applications take over its context for starts.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        registerActivityLifecycleCallbacks(new Orientations());
    }

    /**
     * Android starts an activity in the orientation its manifest entry asks for, unless it was
     * already turned before being recreated; Robolectric leaves every activity unspecified.
     */
    private class Orientations implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityPreCreated(Activity activity, Bundle state) {
            try {
                if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    activity.setRequestedOrientation(getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // a test's own host activity has no manifest entry
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    /** The Application of the shell part's tests (robolectric.properties of their packages). */
    public static class Shell extends TestWorkshopApplication {
        @Override
        protected String part() {
            return "shell";
        }
    }

    /** The Application of the common part's tests (robolectric.properties of their packages). */
    public static class Common extends TestWorkshopApplication {
        @Override
        protected String part() {
            return "common";
        }
    }

    /** The Application of the account part's tests (robolectric.properties of their packages). */
    public static class Account extends TestWorkshopApplication {
        @Override
        protected String part() {
            return "account";
        }
    }

    /** The Application of the design part's tests (robolectric.properties of their packages). */
    public static class Design extends TestWorkshopApplication {
        @Override
        protected String part() {
            return "design";
        }
    }

    /** The Application of the community part's tests (robolectric.properties of their packages). */
    public static class Community extends TestWorkshopApplication {
        @Override
        protected String part() {
            return "community";
        }
    }

    /** The Application of the qmworkshop part's tests (robolectric.properties of their packages). */
    public static class Qmworkshop extends TestWorkshopApplication {
        @Override
        protected String part() {
            return "qmworkshop";
        }
    }
}
