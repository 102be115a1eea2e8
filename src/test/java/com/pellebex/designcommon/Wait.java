package com.pellebex.designcommon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellebex.appqmworkshop.ServerLog;
import com.pellebex.appqmworkshop.Ui;

import org.robolectric.RuntimeEnvironment;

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
        return Ui.until(condition, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)));
    }

    /** Lets a second pass on the clock, as between two taps of a user (clicks guard against doubles). */
    public static void pause() {
        Ui.idle();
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
                if (Ui.hasAll(REQUESTS.get(i), parts)) return REQUESTS.remove(i);
            }
        }
        return null;
    }

    /** The first fragment of the type, searched through the child fragments too. */
    public static <T> T fragment(FragmentManager manager, Class<T> type) {
        return Ui.find(manager, type);
    }

    /** The view binding a screen, fragment or dialog keeps in its mBinding field. */
    public static <T> T binding(Object owner) {
        return Ui.binding(owner);
    }

    /** Logs in as the user through the app's own account manager. */
    public static void login(String uid) {
        Ui.login(uid, "session-" + uid);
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
