/*
 * Runs the launcher screen under Robolectric with the manifest's Application and checks how it
 * starts. On a first run it shows a five-page guide whose last page holds entry buttons, and
 * either button opens the protocol dialog. In that dialog, agree starts MainActivity and clears
 * the first-run flag only once the tick box is checked, while cancel finishes the screen and keeps
 * the flag. On a later run the skip button shows and a countdown opens MainActivity on its own.
 */
package com.pellebex.appqmworkshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.pellebex.appqmworkshop.databinding.ActivityWelcomeBinding;
import com.pellebex.appqmworkshop.ui.activity.MainActivity;
import com.pellebex.appqmworkshop.ui.activity.WelcomeActivity;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.moduleauth.databinding.DialogProtocolBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher, through the manifest's Application. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Binds the whole welcome layout from the parent of rgIndicator, which is taken as the
     * layout's root view.
     */
    private static ActivityWelcomeBinding binding(WelcomeActivity activity) {
        return ActivityWelcomeBinding.bind((View) activity.findViewById(R.id.rgIndicator).getParent());
    }

    /**
     * Takes the first DialogFragment whose dialog exists as the protocol dialog and binds it from
     * the parent of btn_agree. Returns null when no such dialog is showing.
     */
    private static DialogProtocolBinding protocol(WelcomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return DialogProtocolBinding.bind(
                        (View) ((DialogFragment) fragment).getDialog().findViewById(R.id.btn_agree).getParent());
            }
        }
        return null;
    }

    @Test
    public void firstRunShowsTheGuideThenTheProtocolWhoseAgreeOpensMain() {
        // instanceof also passes for the test subclasses of WorkshopApplication, so this only
        // checks that the app's own Application type was created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof WorkshopApplication);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ActivityWelcomeBinding welcome = binding(activity);
        assertEquals(5, welcome.viewPager.getAdapter().getItemCount());
        assertEquals(View.GONE, welcome.skip.getVisibility());

        // Jumps to the last of the five pages without animation. The idle lets the page change
        // run, after which the entry layout shows and the fifth indicator button is checked.
        welcome.viewPager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, welcome.layoutNotLogin.getRoot().getVisibility());
        assertTrue(welcome.rgIndicator.getChildAt(4).getId() == welcome.rgIndicator.getCheckedRadioButtonId());

        welcome.layoutNotLogin.guangguang.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogProtocolBinding dialog = protocol(activity);
        dialog.btnAgree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing agree before ticking the box must start nothing.
        assertNull("agree needs the tick first", shadowOf(activity).getNextStartedActivity());

        dialog.llAgree.performClick();
        // A full second passes before the next click, as Ui's helpers allow for the app's click
        // debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.btnAgree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // firstInApp turns false only on the agree path; the cancel test below checks that it
        // stays true.
        assertTrue(!CacheHelper.getFirstInApp());
    }

    @Test
    public void cancellingTheProtocolClosesTheApp() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        binding(activity).layoutNotLogin.login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        protocol(activity).btnCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(CacheHelper.getFirstInApp());
    }

    @Test
    public void laterRunsCountDownThenOpenMain() {
        // Marks the app as already run, which takes the countdown branch instead of the guide.
        CacheHelper.setFirstInApp(false);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, binding(activity).skip.getVisibility());
        // Five seconds of main-looper time carry the countdown through to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
