/*
 * Drives the VIP purchase screen and holds helpers shared by the other vip tests. logIn saves a
 * non-member account with a given gold balance; open clears recorded starts, navigates a route and
 * builds the started activity; payDialog idles the main looper and binds the PayDialog fragment's
 * layout. The first test picks the one-year plan, pays through WeChat and feeds a result to
 * SocialPayManger. The second saves a null account and expects the buy button to start
 * LoginActivity and finish the screen.
 */
package com.pellebex.vip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.social.pay.SocialPayManger;
import com.pellebex.common.Wait;
import com.pellebex.common.databinding.DialogPayBinding;
import com.pellebex.common.dialog.PayDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.moduleauth.ui.activity.LoginActivity;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ActivityBuyVipBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying VIP; the order comes from the server stand-in and the payment answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipActivityTest {

    /**
     * Saves a user with uid 7 and isvip "0", so the vip screens open for a non-member; the gold
     * balance is passed as text, as setJinbi takes it.
     */
    static void logIn(String gold) {
        UserInfo user = new UserInfo();
        user.setUid("7");
        user.setUsername("tester");
        user.setIsvip("0");
        user.setJinbi(gold);
        AccountInfoManager.getInstance().saveAccountInfo(user);
    }

    /** Opens the screen through its route, as the app's buttons do. */
    static <T extends Activity> T open(String path, Class<T> type) throws InterruptedException {
        // Earlier starts are cleared so that the next started intent is the one this navigation
        // produced, not one left over from a previous step.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build(path).navigation();
        Intent intent = Wait.nextStarted();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static DialogPayBinding payDialog(FragmentActivity activity) {
        // Idling the main looper runs the pending fragment transaction from the buy click, so the
        // PayDialog is in the fragment manager before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PayDialog) {
                // DialogPayBinding.bind needs the layout's root view, which is taken here as the
                // buy button's parent inside the dialog.
                return DialogPayBinding.bind((View) ((PayDialog) fragment).getDialog().findViewById(R.id.btn_buy).getParent());
            }
        }
        // Throwing AssertionError turns a missing dialog into a test failure at once, instead of a
        // null binding failing later.
        throw new AssertionError("no pay dialog");
    }

    private static ActivityBuyVipBinding screen(BuyVipActivity activity) {
        // The one-year row's grandparent is used as the binding root, so this helper depends on
        // that row sitting two levels below the layout root.
        return ActivityBuyVipBinding.bind((View) activity.findViewById(R.id.ll_one_year).getParent().getParent());
    }

    @Test
    public void aYearOrderedThroughWeChatIsAnsweredUnpaidAndTheScreenSaysSo() throws Exception {
        logIn("100");
        BuyVipActivity activity = open("/vip/BuyVipActivity", BuyVipActivity.class);
        ActivityBuyVipBinding screen = screen(activity);
        // The yearly price text appears only once the plans have loaded, so the test waits for it
        // before clicking a plan.
        assertTrue(Wait.until(() -> "￥365".contentEquals(screen.tvPrice4.getText())));
        screen.llOneYear.performClick();
        // The expected daily figure of 1.0 equals the 365 yearly price divided over 365 days.
        assertEquals("每天只要1.0元哦，素材免费\n额外赠送:永久素材", screen.tvTip.getText().toString());

        screen.btnBuy.performClick();
        DialogPayBinding pay = payDialog(activity);
        assertEquals("￥365元", pay.tvMoney.getText().toString());
        // The callback is cleared first, so the wait below can only succeed once this pay click
        // has registered a new one.
        SocialPayManger.getInstance().setPayCallback(null);
        pay.llWeChat.performClick();
        pay.btnBuy.performClick();
        // The server's order reaches WeChat's pay request; WeChat (absent) answers through the handler.
        assertTrue(Wait.until(() -> SocialPayManger.getInstance().getPayCallback() != null));
        // handleWeChat is called directly with code -2 and no message. The toast check that
        // follows expects the cancel text for this code.
        SocialPayManger.getInstance().handleWeChat(-2, null);

        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("还未开通vip会员", screen.tvVipState.getText().toString());
        // After an unpaid result, a back press must finish the screen directly.
        activity.onBackPressed();
        assertTrue("unpaid leaves back free", activity.isFinishing());
    }

    @Test
    public void buyingWithoutAnAccountOpensLoginAndCloses() throws Exception {
        // With null saved as the account, the buy click takes the no-account path.
        AccountInfoManager.getInstance().saveAccountInfo(null);
        BuyVipActivity activity = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        // Cleared after setup, so nextStarted below returns the intent from the buy click and not
        // any intent the screen started while opening.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen(activity).btnBuy.performClick();
        Intent next = Wait.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The same click that starts login also finishes the buy screen.
        assertTrue(activity.isFinishing());
    }
}
