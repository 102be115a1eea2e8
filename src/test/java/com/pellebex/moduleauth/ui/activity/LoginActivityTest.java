/*
 * Checks account login on the login screen. Typing a name and password and tapping login must
 * finish the screen, store the session id and the login type, mark the user as logged in, start
 * the main screen and show the success toast. A second test checks that LoginFragment.start opens
 * this screen.
 */
package com.pellebex.moduleauth.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellebex.account.Wait;
import com.pellebex.appqmworkshop.ui.activity.MainActivity;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityLoginBinding;
import com.pellebex.moduleauth.ui.fragment.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with account and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void accountLoginStoresTheSessionAndOpensMain() {
        // Starts logged out, so the session and login state checked afterwards come from this
        // login.
        AccountInfoManager.getInstance().loginOut();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding login = ActivityLoginBinding.bind((View) activity.findViewById(R.id.login_btn).getParent());
        login.userName.setText("reader");
        login.userPassword.setText("secret1");
        login.loginBtn.performClick();

        // Waits for the screen to finish; the stored session and login type are read only after
        // that.
        assertTrue(Wait.until(activity::isFinishing));
        assertEquals("session-1", CacheHelper.getSessionId());
        assertTrue(AccountInfoManager.getInstance().checkUserIsLogin());
        assertEquals("LOGIN_ACCOUNT", CacheHelper.getLoginType());
        // The next started activity recorded on the application must be the main screen.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLoginFragmentsStartOpensTheLoginScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginFragment.start(host);
        // The start helper takes a plain Activity and must start LoginActivity from it.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
