package com.pellebex.community;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pellebex.appqmworkshop.ServerLog;
import com.pellebex.appqmworkshop.Ui;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers of the community part: waiting for the server's answers, a logged-in account and
 * the server's request log (its stdout lines).
 */
public final class Wait {
    private static int sFrom = ServerLog.length();

    /** Runs the main looper until done holds, at most 5 s, and a frame more. */
    public static void until(BooleanSupplier done) {
        Ui.until(done, () -> shadowOf(Looper.getMainLooper()).idle());
        // lets a list lay out the rows it was given
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Logs in as uid and forgets the requests logged so far. */
    public static void login(String uid) {
        Ui.login(uid, "s" + uid);
        requests();
    }

    /** Runs the main looper until the requests logged since the last call hold every one of parts, and returns them. */
    public static String requestsWith(String... parts) {
        StringBuilder sent = new StringBuilder();
        until(() -> Ui.hasAll(sent.append(requests()).toString(), parts));
        return sent.toString();
    }

    /** The requests logged since the last call. */
    public static String requests() {
        String log = ServerLog.since(sFrom);
        sFrom += log.length();
        return log;
    }
}
