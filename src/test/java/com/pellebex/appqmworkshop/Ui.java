package com.pellebex.appqmworkshop;

import static org.robolectric.Shadows.shadowOf;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The shell tests' helpers: bounded waits for the server stand-in, fragments and dialog roots. */
public final class Ui {

    public static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper a second on, past the click debounce of SingleListener. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The first fragment of type in manager or, depth first, in its children. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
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

    /** While open, keeps what the server stand-in logs (to stdout) of each request it answers. */
    public static final class RequestLog implements AutoCloseable {
        private final int mFrom = ServerLog.length();

        /** The logged line of the first request to path, e.g. "POST /api/inset/pay [mid=203]...". */
        public String find(String path) {
            for (String line : ServerLog.since(mFrom).split("\n")) {
                if (line.contains(" " + path + " ")) {
                    return line;
                }
            }
            return null;
        }

        @Override
        public void close() {
        }
    }
}
