package com.pellebex.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.appqmworkshop.ServerLog;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared by the account part's tests: waits for the stand-in server's answers, logs in user 1. */
public final class Wait {
    private static int sFrom = ServerLog.length();

    /** Forgets the requests logged so far. */
    public static void forget() {
        sFrom = ServerLog.length();
    }

    /** The requests the stand-in server logged since forget(). */
    public static String sent() {
        return ServerLog.since(sFrom);
    }

    /** Runs the main looper (and its clock, so layout passes run) until condition holds, at most 5 s. */
    public static boolean until(BooleanSupplier condition) {
        Ui.until(condition, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)));
        return condition.getAsBoolean();
    }

    /** The view binding of a screen, fragment or dialog built on the app's base classes (their mBinding). */
    public static <T> T binding(Object screen) {
        return Ui.binding(screen);
    }

    /** Clicks, then lets 0.6 s pass so the app's SingleListener takes the next click. */
    public static void click(View view) {
        Ui.click(view);
    }

    /** The shown TextView under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that shows text under root, or null. */
    public static View row(View root, String text) {
        View view = find(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types text into an EditText or the first EditText inside a view (the app's RegisterEditText rows). */
    public static void type(View view, CharSequence text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText || child instanceof ViewGroup) {
                type(child, text);
                return;
            }
        }
    }

    /** Logs in user 1 as a finished login leaves it: session saved, profile fetched from the server. */
    public static UserInfo login() {
        AccountInfoManager.getInstance().saveAccountInfo(null);
        Ui.login("1", "session-1");
        until(() -> AccountInfoManager.getInstance().getUserInfo() != null);
        return AccountInfoManager.getInstance().getUserInfo();
    }
}
