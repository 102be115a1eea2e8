package com.pellebex.appqmworkshop;

import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.core.RouteTableLoader;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.robolectric.Robolectric;

import java.io.File;

import server.StubServer;

/**
 * The app's Application as Robolectric hosts it: the server stand-in runs on a free port of
 * 127.0.0.1 with the tests' data in src/test/server-data (or on server.port with server.data when
 * the start sets them), HttpConfig is pointed at it, and the route
 * tables are loaded the way a device's dex scan would.
 */
public class TestWorkshopApplication extends WorkshopApplication {
    public static StubServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            String data = System.getProperty("server.data", "src/test/server-data");
            server = StubServer.start(Integer.getInteger("server.port", 0), new File(data));
            System.setProperty("server.url", server.baseUrl());
        }
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                .applicationInfo.sourceDir = "/nonexistent/base.apk";
        try {
            RouteTableLoader.load();
            RouteTableLoader.useContext(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A device creates the manifest's providers before the Application; okdownload's keeps its context.
        Robolectric.setupContentProvider(OkDownloadProvider.class, getPackageName() + ".com.liulishuo.okdownload");
        super.onCreate();
    }
}
