/*
 * Drives RegisterActivity under Robolectric. A full sign-up types a user name, phone, SMS code and
 * matching passwords and ticks the terms, then expects the screen to finish, session-1 to be
 * stored and MainActivity started. A second test walks the checks in the order the form applies
 * them, changing one field at a time so each refusal shows its own toast.
 */
package com.pellebex.moduleauth.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pellebex.account.Wait;
import com.pellebex.appqmworkshop.ui.activity.MainActivity;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityRegisterBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register with phone, SMS code and password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registeringWithAnSmsCodeLogsInAndOpensMain() {
        AccountInfoManager.getInstance().loginOut();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ActivityRegisterBinding register = Wait.binding(activity);
        Wait.type(register.userName, "newreader");
        Wait.type(register.phoneInputLayout, "13800000002");
        // The sent-code toast appears only after the code request, so the wait polls for it before
        // checking that the button is disabled.
        register.getVefyCode.performClick();
        assertTrue(Wait.until(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.getVefyCode.isEnabled());

        Wait.type(register.vefyCode, "123456");
        Wait.type(register.passwordInputLayout, "abc123");
        Wait.type(register.repeatPasswordInputLayout, "abc123");
        // Sign-up only goes through once the terms are ticked; the second test shows it is refused
        // without this click.
        register.ivAgree.performClick();
        register.signupBtn.performClick();
        assertTrue(Wait.until(activity::isFinishing));
        assertEquals("session-1", CacheHelper.getSessionId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signupRefusesMissingOrWeakFieldsAndTheUnticketTerms() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ActivityRegisterBinding register = Wait.binding(activity);
        // An empty form is refused first for the missing user name.
        Wait.click(register.signupBtn);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        Wait.type(register.userName, "newreader");
        // A seven-digit phone is refused when a code is requested, not at sign-up.
        Wait.type(register.phoneInputLayout, "1380000");
        Wait.click(register.getVefyCode);
        assertEquals(activity.getString(R.string.error_phone_number_tips), ShadowToast.getTextOfLatestToast());

        Wait.type(register.phoneInputLayout, "13800000002");
        Wait.type(register.vefyCode, "123456");
        Wait.type(register.passwordInputLayout, "abc123");
        Wait.type(register.repeatPasswordInputLayout, "abc124");
        Wait.click(register.signupBtn);
        assertEquals(activity.getString(R.string.input_password_not_same), ShadowToast.getTextOfLatestToast());
        // Matching passwords of digits only, such as 123456, are still refused.
        Wait.type(register.passwordInputLayout, "123456");
        Wait.type(register.repeatPasswordInputLayout, "123456");
        Wait.click(register.signupBtn);
        assertEquals(activity.getString(R.string.input_password_not_word_error_tips), ShadowToast.getTextOfLatestToast());
        // Every field is now valid, so the only refusal left is the unticked terms.
        Wait.type(register.passwordInputLayout, "abc123");
        Wait.type(register.repeatPasswordInputLayout, "abc123");
        Wait.click(register.signupBtn);
        assertEquals("请勾选同意星禾服务条款", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No refusal starts another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
