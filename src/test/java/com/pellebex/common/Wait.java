package com.pellebex.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pellebex.appqmworkshop.Ui;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

/** Waits up to 5 s for an answer that comes back on RxJava's io threads. */
public final class Wait {

    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        Ui.until(condition, () -> shadowOf(Looper.getMainLooper()).idle());
        return condition.getAsBoolean();
    }

    /** The next screen started from anywhere, once ARouter's interceptor thread has passed it on. */
    public static Intent nextStarted() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        until(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }
}
