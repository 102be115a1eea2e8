/*
 * Shows the login dialog in a bare host and drives its buttons. show runs the main looper until it
 * is idle, so the dialog window exists, then binds the layout from the login button's parent.
 * Account login must close the dialog once the user is logged in. The social buttons are checked
 * on a host where QQ, WeChat and Weibo are not installed. The last test checks that the buttons
 * have their content and a size.
 */
package com.pellebex.moduleauth.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cybetix.social.wechat.WeChatHelper;
import com.pellebex.account.Wait;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.DialogLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The login dialog the main screen opens; its QQ, WeChat and Weibo buttons reach their SDKs. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    private static DialogLoginBinding show(LoginDialog dialog) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager());
        // Idling runs the pending fragment transaction; before that, getDialog still returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return DialogLoginBinding.bind((View) dialog.getDialog().findViewById(R.id.login_btn).getParent());
    }

    @Test
    public void accountLoginClosesTheDialogOnceTheProfileArrives() {
        // Logs out first, so the login state checked afterwards comes from this login and not from
        // an earlier session.
        AccountInfoManager.getInstance().loginOut();
        LoginDialog dialog = new LoginDialog();
        DialogLoginBinding login = show(dialog);
        login.userName.setText("reader");
        login.userPassword.setText("secret1");
        login.loginBtn.performClick();

        // The dialog goes away only after the profile arrives, so the test waits for that before
        // it checks the login state.
        assertTrue(Wait.until(() -> dialog.getDialog() == null));
        assertTrue(AccountInfoManager.getInstance().checkUserIsLogin());
    }

    @Test
    public void socialLoginsAnswerThatNoAppIsInstalled() {
        LoginDialog dialog = new LoginDialog();
        DialogLoginBinding login = show(dialog);
        login.qqLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("QQ登录失败", ShadowToast.getTextOfLatestToast());

        // Cleared so that the null check later on cannot see the toast from the QQ step.
        ShadowToast.reset();
        login.wechatLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(WeChatHelper.getInstance().isInstallWeChat());
        // Weibo's SDK needs its Android native library to register, which this host lacks: nothing answers.
        login.sinaLogin.performClick();
        // Two seconds of looper time give any delayed answer the chance to post a toast; no toast
        // may appear, and the dialog must stay open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.getDialog() == null);
    }

    /** Issue 14: the forget button shows its word and the QQ, WeChat and Weibo buttons a picture with a size to tap. */
    @Test
    public void theForgetAndSocialButtonsShowAFace() {
        DialogLoginBinding login = show(new LoginDialog());
        assertEquals("忘记密码", login.forget.getText().toString());
        for (View button : new View[]{login.qqLogin, login.wechatLogin, login.sinaLogin}) {
            // A zero width or height would mean the button has nothing with a size to tap.
            assertTrue(button.getWidth() > 0 && button.getHeight() > 0);
        }
    }
}
