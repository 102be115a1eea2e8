/*
 * Covers binding a phone number in two ways. After a QQ login with no phone on the account, the
 * login screen finishes, stays logged in and opens ThridBindPhoneActivity; a valid number there
 * opens MainActivity. From settings, an already logged-in account binds a phone through
 * BindPhoneActivity with an SMS code, the source account and its password.
 */
package com.pellebex.moduleauth.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cybetix.social.Platform;
import com.cybetix.social.auth.SocialLoginBuilder;
import com.pellebex.account.Wait;
import com.pellebex.appqmworkshop.ui.activity.MainActivity;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityBindPhoneBinding;
import com.pellebex.moduleauth.databinding.ActivityBindThridphoneBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Bind a phone after a third-party login, and to an existing account. */
@RunWith(RobolectricTestRunner.class)
public class ThridBindPhoneActivityTest {

    /**
     * Takes and removes the next activity the application started, so each call yields a different
     * intent.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void qqLoginWithoutAPhoneAsksForOneThenOpensMain() {
        AccountInfoManager.getInstance().loginOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // What QQ answers on a device where it is installed and the user agrees.
        SocialLoginBuilder.QQInfo qq = SocialLoginBuilder.createQQ();
        qq.setOpenId("qq-openid");
        // Calls the login callback directly with only an open id set, so the path where the
        // account has no phone bound is the one taken.
        login.onLoginSuccess(Platform.QQ, qq);
        assertTrue(Wait.until(login::isFinishing));
        assertTrue(AccountInfoManager.getInstance().checkUserIsLogin());
        assertEquals("您还没有绑定手机，请先绑定手机", ShadowToast.getTextOfLatestToast());
        Intent bind = nextStarted();
        assertEquals(ThridBindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        ThridBindPhoneActivity activity = Robolectric.buildActivity(ThridBindPhoneActivity.class, bind).setup().get();
        ActivityBindThridphoneBinding phone = Wait.binding(activity);
        // A five-digit number is refused with a toast before the valid number is tried.
        Wait.type(phone.etContent, "12345");
        Wait.click(phone.signupBtn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Wait.type(phone.etContent, "13800000003");
        phone.signupBtn.performClick();
        assertTrue(Wait.until(activity::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bindingAPhoneToAnExistingAccountFromSettings() {
        Wait.login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Wait.<com.pellebex.moduleauth.databinding.ActivitySettingBinding>binding(settings).bindPhoneItem.getRoot().performClick();
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, nextStarted()).setup().get();
        ActivityBindPhoneBinding bind = Wait.binding(activity);
        Wait.type(bind.phoneInputLayout, "13800000003");
        bind.getVefyCode.performClick();
        assertTrue(Wait.until(() -> "发送成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast())));
        // The code button is disabled once the sent toast shows.
        assertFalse(bind.getVefyCode.isEnabled());

        // The code alone is not enough: with an empty source account the bind is refused first.
        Wait.click(bind.signupBtn);
        assertEquals(activity.getString(R.string.source_account_null_tips), ShadowToast.getTextOfLatestToast());
        Wait.type(bind.sourceAccoutInputLayout, "reader");
        Wait.type(bind.vefyCode, "123456");
        Wait.type(bind.passwordInputLayout, "abc123");
        bind.signupBtn.performClick();
        assertTrue(Wait.until(activity::isFinishing));
        assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast());
    }
}
