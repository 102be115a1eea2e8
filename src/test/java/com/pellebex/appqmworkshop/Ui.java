package com.pellebex.appqmworkshop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The shell tests' helpers, and the pieces every part's test helper shares: the bounded wait, clicks,
 * bindings, fragments, dialog roots, logging in and matching the server stand-in's request lines.
 */
public final class Ui {

    /** Idles the main looper a second on at a time until condition holds, at most 5 s; whether it holds then. */
    public static boolean until(BooleanSupplier condition) {
        until(condition, Ui::idle);
        return condition.getAsBoolean();
    }

    /** Every helper's bounded wait: while condition fails, sleeps 0.1 s and runs step (an idle), at most 50 times. */
    public static boolean until(BooleanSupplier condition, Runnable step) {
        for (int i = 0; i < 50; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            step.run();
        }
        return false;
    }

    /** Runs the main looper a second on, past the click debounce of SingleListener. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks, then lets 0.6 s pass so the app's SingleListener takes the next click. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Fails unless a finger reaches each view as its window laid it out: it shows with a size, its centre
     * lies inside the window, and, if it takes taps, a tap there lands on it and not on a view over it.
     */
    public static void assertReachable(View... views) {
        shadowOf(Looper.getMainLooper()).idle();
        for (View view : views) {
            View window = view.getRootView();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            int x = at[0] + view.getWidth() / 2;
            int y = at[1] + view.getHeight() / 2;
            View target = window instanceof ViewGroup ? target((ViewGroup) window, x, y) : null;
            boolean reached = !view.isClickable() || target != null && isInside(target, view);
            if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x < 0 || y < 0
                    || x >= window.getWidth() || y >= window.getHeight() || !reached) {
                String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
                throw new AssertionError(name + " is out of reach: " + view.getWidth() + " x " + view.getHeight() + " px at ("
                        + at[0] + ", " + at[1] + ") in a window of " + window.getWidth() + " x " + window.getHeight()
                        + (reached ? "" : ", a tap lands on " + target));
            }
        }
    }

    /** The view a tap at (x, y) of group's coordinates reaches: the last drawn child first, the deepest that takes taps. */
    private static View target(ViewGroup group, int x, int y) {
        ArrayList<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
        Collections.reverse(children);
        children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
        for (View child : children) {
            int left = child.getLeft() - group.getScrollX() + (int) child.getTranslationX();
            int top = child.getTop() - group.getScrollY() + (int) child.getTranslationY();
            if (child.getVisibility() != View.VISIBLE || x < left || y < top || x >= left + child.getWidth() || y >= top + child.getHeight()) {
                continue;
            }
            View inner = child instanceof ViewGroup ? target((ViewGroup) child, x - left, y - top) : null;
            if (inner != null) {
                return inner;
            }
            if (child.isClickable() || child.isLongClickable()) {
                return child;
            }
        }
        return null;
    }

    private static boolean isInside(View view, View parent) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == parent) {
                return true;
            }
        }
        return false;
    }

    /** The view binding of a screen, fragment or dialog built on the app's base classes (their mBinding). */
    @SuppressWarnings("unchecked")
    public static <T> T binding(Object screen) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("mBinding");
                field.setAccessible(true);
                return (T) field.get(screen);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no mBinding in " + screen);
    }

    /** The first fragment of type in manager or, depth first, in its children. */
    public static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The root of a shown dialog's layout, for its binding's bind(view). */
    public static View root(DialogFragment dialog) {
        return ((ViewGroup) dialog.getDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The item view at position of a list, scrolled to and laid out. */
    public static View item(RecyclerView list, int position) {
        if (list.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // A staggered grid's plain scroll can leave the item in the other column off screen.
            ((StaggeredGridLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            list.scrollToPosition(position);
        }
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A one-finger drag on view from y to toY at x, as the user pulls a list. */
    public static void drag(View view, float x, float y, float toY) {
        drag(view, x, y, toY, 0);
    }

    /** A one-finger drag on view from (x, y) by dx to the right and to toY. */
    public static void drag(View view, float x, float y, float toY, float dx) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + (toY - y) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x + dx, toY, 0));
        idle();
    }

    /** Logs in uid with that session id through the app's own account manager (which then fetches the profile). */
    public static void login(String uid, String session) {
        LoginResult result = new LoginResult();
        result.setSessionid(session);
        result.setWinduid(uid);
        AccountInfoManager.getInstance().saveLoginResult(result);
    }

    /** Whether line holds every one of parts, in any order (a request's form fields come in no fixed order). */
    public static boolean hasAll(String line, String... parts) {
        for (String part : parts) {
            if (!line.contains(part)) {
                return false;
            }
        }
        return true;
    }

    /** The first line of log that holds every one of parts, or null. */
    public static String line(String log, String... parts) {
        for (String line : log.split("\n")) {
            if (hasAll(line, parts)) {
                return line;
            }
        }
        return null;
    }

    /** A small PNG written into dir under name, a picture for the album to hand back. */
    public static File picture(File dir, String name) throws IOException {
        File picture = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** What the album (PictureSelector) hands back when that one file is picked. */
    public static Intent albumAnswer(File picture) {
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setAndroidQToPath(picture.getPath());
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** While open, keeps what the server stand-in logs (to stdout) of each request it answers. */
    public static final class RequestLog implements AutoCloseable {
        private final int mFrom = ServerLog.length();

        /** The logged line of the first request to path, e.g. "POST /api/inset/pay [mid=203]...". */
        public String find(String path) {
            return line(ServerLog.since(mFrom), " " + path + " ");
        }

        @Override
        public void close() {
        }
    }
}
