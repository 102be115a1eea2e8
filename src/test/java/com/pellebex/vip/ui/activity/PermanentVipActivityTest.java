/*
 * Opens the permanent VIP screen through BuyVipActivityTest's helpers. It waits for the fourth
 * plan to load as the permanent one with its old price, picks that plan and pays through Alipay.
 * Because no payment succeeds, the test counts toasts before the buy click, then expects a new,
 * non-empty toast that is not the success text, an unchanged VIP state line, and back finishing
 * the screen.
 */
package com.pellebex.vip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.Wait;
import com.pellebex.common.databinding.DialogPayBinding;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ActivityDesignBuyVipBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Permanent VIP paid through Alipay's own SDK, which answers unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class PermanentVipActivityTest {

    @Test
    public void permanentPlanThroughAlipayIsRefusedAndTheScreenSaysSo() throws Exception {
        BuyVipActivityTest.logIn("100");
        PermanentVipActivity activity = BuyVipActivityTest.open("/vip/PermanentVipActivity", PermanentVipActivity.class);
        // The binding root is the first plan row's parent, so the plan rows must sit directly
        // under the layout root.
        ActivityDesignBuyVipBinding screen = ActivityDesignBuyVipBinding.bind((View) activity.findViewById(R.id.clVip1).getParent());
        // Waiting on the fourth plan's title shows the plans have arrived before that row's
        // visibility and old price are read.
        assertTrue(Wait.until(() -> "永久".contentEquals(screen.tvVip4.getText())));
        assertEquals(View.VISIBLE, screen.clVip4.getVisibility());
        assertEquals("￥999", screen.tvOldPrice4.getText().toString());
        Ui.assertReachable(screen.clVip1, screen.clVip2, screen.clVip3, screen.clVip4, screen.tvBuy,
                screen.tvVIPProtocol, screen.tvPrivacyPolicy, screen.tvServer);

        screen.clVip4.performClick();
        screen.tvBuy.performClick();
        DialogPayBinding pay = BuyVipActivityTest.payDialog(activity);
        // The dialog amount is pinned at 365 for this plan, while the old price label reads 999.
        assertEquals("365元", pay.tvMoney.getText().toString());
        pay.llAliPay.performClick();
        // Alipay refuses pays within 3 s of the clock's start as repeats; a device is long past that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The count is taken after the idle, so toasts from earlier steps cannot satisfy the wait
        // below.
        int toasts = ShadowToast.shownToastCount();
        pay.btnBuy.performClick();

        assertTrue(Wait.until(() -> ShadowToast.shownToastCount() > toasts));
        String said = ShadowToast.getTextOfLatestToast();
        // Any refusal text passes; only an empty toast or the success text fails.
        assertFalse(said.isEmpty());
        assertNotEquals("支付成功", said);
        assertEquals("开通大会员，解锁全部特权及素材", screen.tvVipState.getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
