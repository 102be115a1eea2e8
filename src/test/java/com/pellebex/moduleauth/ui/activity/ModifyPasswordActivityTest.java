/*
 * Exercises both password flows end to end under Robolectric through the shared Wait helpers. The
 * SMS reset starts from the login screen's forget link and ends with a new session, MainActivity
 * started, and the login screen finishing once it gets the reset's result. The profile change goes
 * from UserInfoActivity to UpdatePasswordActivity, must pass the matching-confirmation check, and
 * then stores a new session id.
 */
package com.pellebex.moduleauth.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pellebex.account.Wait;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.appqmworkshop.ui.activity.MainActivity;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityLoginBinding;
import com.pellebex.moduleauth.databinding.ActivityModifyPasswordBinding;
import com.pellebex.moduleauth.databinding.ActivityUpdatePasswordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reset the password by SMS from the login screen, and change it from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    @Test
    public void resetBySmsLogsInAndClosesTheLoginScreen() {
        AccountInfoManager.getInstance().loginOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding loginBinding = Wait.binding(login);
        loginBinding.forget.performClick();
        // The same intent both starts the reset screen and is later handed back to receiveResult,
        // so Robolectric can match the result to the request the login screen made.
        Intent forget = shadowOf(login).getNextStartedActivity();

        ModifyPasswordActivity activity = Robolectric.buildActivity(ModifyPasswordActivity.class, forget).setup().get();
        ActivityModifyPasswordBinding reset = Wait.binding(activity);
        Wait.type(reset.phoneInputLayout, "13800000001");
        reset.getVefyCode.performClick();
        // Requesting a code disables the code button at once, before any code is typed.
        assertFalse(reset.getVefyCode.isEnabled());
        Wait.type(reset.vefyCode, "123456");
        Wait.type(reset.passwordInputLayout, "abc123");
        reset.signupBtn.performClick();

        // The reset must finish its own screen, show the success toast, store session-1 and open
        // MainActivity; all of these are checked after it finishes.
        assertTrue(Wait.until(activity::isFinishing));
        assertEquals(activity.getString(R.string.modify_passoword_success), ShadowToast.getTextOfLatestToast());
        assertEquals("session-1", CacheHelper.getSessionId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Only the FORGET_PASS result code tells the login screen to close, so it is checked first
        // and then fed back to the login screen.
        assertEquals(LoginActivity.FORGET_PASS, shadowOf(activity).getResultCode());
        shadowOf(login).receiveResult(forget, shadowOf(activity).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetRefusesAMissingCodeAndAShortPassword() {
        // Built without the forget intent, so the checks here run without a login screen behind
        // them.
        ModifyPasswordActivity activity = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ActivityModifyPasswordBinding reset = Wait.binding(activity);
        Wait.type(reset.phoneInputLayout, "13800000001");
        // With a phone but no code, the code check fires before the password check; "ab1" then
        // trips the password rule, and the screen stays open after both.
        Wait.click(reset.signupBtn);
        assertEquals(activity.getString(R.string.vefy_code_null_tips), ShadowToast.getTextOfLatestToast());
        Wait.type(reset.vefyCode, "123456");
        Wait.type(reset.passwordInputLayout, "ab1");
        Wait.click(reset.signupBtn);
        assertEquals(activity.getString(R.string.input_password_error_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changingThePasswordFromTheProfileSavesTheNewSession() {
        Wait.login();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Wait.<com.pellebex.moduleauth.databinding.ActivityUserInfoBinding>binding(profile).layoutPassword.getRoot().performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();

        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class, next).setup().get();
        ActivityUpdatePasswordBinding update = Wait.binding(activity);
        Wait.type(update.oldPass, "abc123");
        Wait.type(update.newPass1, "abc456");
        // The confirmation differs from the new password by one character, so the first submit
        // stops at the mismatch toast.
        Wait.type(update.newPass2, "abc457");
        Wait.click(update.signupBtn);
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        Wait.type(update.newPass2, "abc456");
        Wait.forget();
        // Once the confirmation matches, a successful change replaces session-1 with session-2.
        update.signupBtn.performClick();
        assertTrue(Wait.until(activity::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("session-2", CacheHelper.getSessionId());
        // sent with the base profile form, where the password is changed
        assertTrue(Wait.sent(), Ui.line(Wait.sent(), "oauth=edit_base_info [", "old_password=abc123", "new_password=abc456") != null);
    }
}
