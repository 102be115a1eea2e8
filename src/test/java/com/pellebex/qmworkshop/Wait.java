package com.pellebex.qmworkshop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.appqmworkshop.ServerLog;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;

import java.util.function.BooleanSupplier;

/** Shared by the qmworkshop part's tests: waits for the stand-in server, reads what it was sent. */
public final class Wait {

    private static int sFrom = ServerLog.length();

    /** Runs the main looper until condition holds, at most 5 s; returns whether it held. */
    public static boolean until(BooleanSupplier condition) {
        Ui.until(condition, () -> shadowOf(Looper.getMainLooper()).idle());
        return condition.getAsBoolean();
    }

    /** Clicks, then lets 0.6 s pass so the app's SingleListener takes the next click. */
    public static void click(View view) {
        Ui.click(view);
    }

    /** From now on keeps what the stand-in server logs (its requests) for sent(). */
    public static void listen() {
        sFrom = ServerLog.length();
    }

    /** Whether the server logged a request line containing all parts since listen(), waiting up to 5 s. */
    public static boolean sent(String... parts) {
        return until(() -> Ui.line(ServerLog.since(sFrom), parts) != null);
    }

    /** Holds a profile with that much gold, VIP or not, as the account manager keeps a signed-in one. */
    public static void user(String gold, boolean vip) {
        UserInfo user = new UserInfo();
        user.setUid("1");
        user.setUsername("Ann");
        user.setJinbi(gold);
        user.setIsvip(vip ? "1" : "0");
        AccountInfoManager.getInstance().saveAccountInfo(user);
    }

    /** The view binding of a screen, fragment or dialog built on the app's base classes (their mBinding). */
    public static <T> T binding(Object screen) {
        return Ui.binding(screen);
    }

    /** The showing dialog of that class on the screen, waiting up to 5 s, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        DialogFragment[] found = new DialogFragment[1];
        until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    found[0] = (DialogFragment) f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** The item view of a list row, laying the list out first. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
