package com.pellebex.designcommon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellebex.appqmworkshop.ServerLog;

import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers of the design parts: waiting for answers, the server's request log, routes. */
public final class Wait {
    private static final List<String> REQUESTS = new ArrayList<>();
    private static int sRead = ServerLog.length();
    private static Object sApp;

    /** Idles the main looper until the condition holds, at most 5 s. */
    public static boolean until(BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 50; i++) {
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return false;
    }

    /** Lets a second pass on the clock, as between two taps of a user (clicks guard against doubles). */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for a logged request that contains all the parts, and returns its line. */
    public static String request(String... parts) {
        String[] found = new String[1];
        until(() -> (found[0] = find(parts)) != null);
        return found[0];
    }

    private static String find(String... parts) {
        synchronized (REQUESTS) {
            if (sApp != RuntimeEnvironment.getApplication()) {
                // Lines of an earlier test are not this test's requests.
                sApp = RuntimeEnvironment.getApplication();
                REQUESTS.clear();
                sRead = Math.max(sRead, ServerLog.testStart());
            }
            String log = ServerLog.since(sRead);
            sRead += log.length();
            for (String line : log.split("\n")) {
                if (line.startsWith("[stub-server] ")) {
                    REQUESTS.add(line);
                }
            }
            for (int i = REQUESTS.size() - 1; i >= 0; i--) {
                String line = REQUESTS.get(i);
                boolean all = true;
                for (String part : parts) all &= line.contains(part);
                if (all) return REQUESTS.remove(i);
            }
        }
        return null;
    }

    /** The first fragment of the type, searched through the child fragments too. */
    public static <T> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The view binding a screen, fragment or dialog keeps in its mBinding field. */
    @SuppressWarnings("unchecked")
    public static <T> T binding(Object owner) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField("mBinding");
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the super class
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** Logs in as the user through the app's own account manager. */
    public static void login(String uid) {
        LoginResult result = new LoginResult();
        result.setSessionid("session-" + uid);
        result.setWinduid(uid);
        AccountInfoManager.getInstance().saveLoginResult(result);
    }

    /** The intent a route starts, as ARouter builds it. */
    public static Intent route(String path) {
        ARouter.getInstance().build(path).navigation();
        return started();
    }

    /** The next activity a route started, waited for. */
    public static Intent started() {
        Intent[] intent = new Intent[1];
        until(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }
}
