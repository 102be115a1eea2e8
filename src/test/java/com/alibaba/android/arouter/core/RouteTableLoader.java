package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.lang.reflect.Field;

/**
 * Does the host's part that a device does by scanning the APK's dex files: puts the route tables
 * that arouter-compiler generated into ARouter's warehouse before ARouter.init runs.
 */
public final class RouteTableLoader {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    public static void load() throws ReflectiveOperationException {
        for (String module : new String[]{"arouterapi", "app"}) {
            for (String kind : new String[]{"Root", "Providers", "Interceptors"}) {
                Class<?> table;
                try {
                    table = Class.forName(ROUTES + kind + "$$" + module);
                } catch (ClassNotFoundException absent) {
                    continue;
                }
                Object instance = table.getDeclaredConstructor().newInstance();
                if (instance instanceof IRouteRoot) {
                    ((IRouteRoot) instance).loadInto(Warehouse.groupsIndex);
                } else if (instance instanceof IProviderGroup) {
                    ((IProviderGroup) instance).loadInto(Warehouse.providersIndex);
                } else {
                    ((IInterceptorGroup) instance).loadInto(Warehouse.interceptorsIndex);
                }
            }
        }
    }

    /**
     * ARouter.init runs once per JVM and keeps that test's Application; navigation() without a
     * context must start screens from the current one.
     */
    public static void useContext(Context context) throws ReflectiveOperationException {
        Field field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        field.setAccessible(true);
        field.set(null, context);
    }
}
