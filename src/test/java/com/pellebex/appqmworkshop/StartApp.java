package com.pellebex.appqmworkshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pellebex.appqmworkshop.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start (README): runs the app under Robolectric, its host here, from the manifest's
 * Application and launcher, against the server stand-in, and prints each screen it comes to as a
 * first-time user goes from the guide through the protocol to the home feed and the mine panel.
 * Not a test; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWorkshopApplication.class)
public class StartApp {
    private Activity mCurrent;

    @Test
    public void start() throws InterruptedException {
        mCurrent = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        step("the welcome screen shows the first guide page");
        ((ViewPager2) mCurrent.findViewById(R.id.viewPager)).setCurrentItem(4, false);
        step("the last guide page offers browse, log in and register");
        click(R.id.guangguang);
        step("browse asks to agree to the protocol");
        click(R.id.llAgree);
        click(R.id.btn_agree);
        step("agreeing opens the main screen, which loads from the server");
        for (int i = 0; i < 3; i++) {
            click(R.id.ivGuide);
            Ui.idle(); // the guide's clicks are debounced
        }
        step("the home guide is done");
        click(R.id.flMine);
        step("the mine tab opens the mine panel");
    }

    private void click(int id) {
        View view = find(id);
        if (view != null) {
            view.performClick();
        }
    }

    private View find(int id) {
        if (mCurrent instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) mCurrent).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().findViewById(id) != null) {
                    return ((DialogFragment) fragment).getDialog().findViewById(id);
                }
            }
        }
        return mCurrent.findViewById(id);
    }

    /** Lets the app's requests come back (they run on background threads), then prints the screen. */
    private void step(String what) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(mCurrent).getNextStartedActivity();
        if (next != null) {
            mCurrent = Robolectric.buildActivity(shadowOf(next).getIntentClass().asSubclass(Activity.class), next)
                    .setup().get();
            step(what);
            return;
        }
        System.out.println("\n## " + what + "\n" + ScreenPrinter.describe(mCurrent));
    }
}
