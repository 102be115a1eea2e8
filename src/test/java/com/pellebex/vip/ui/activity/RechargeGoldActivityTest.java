/*
 * Recharges gold through the shared vip helpers. The recharge screen shows the saved balance of
 * 100, its list holds an ad row and two packages, and the third row opens the pay dialog for 30. A
 * WeChat failure fed to SocialPayManger must leave the balance at 100. The detail link then opens
 * RechargeRecordActivity, whose first of two records is checked field by field. A second test
 * builds MyLevelActivity directly and checks that its twelve perks are laid out four to a row.
 */
package com.pellebex.vip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.social.pay.SocialPayManger;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.Wait;
import com.pellebex.common.databinding.DialogPayBinding;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ActivityRechargeBinding;
import com.pellebex.vip.databinding.ItemRechargeBinding;
import com.pellebex.vip.databinding.ItemRechargeRecordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recharging gold (unpaid), the recharge records, and the perks screen. */
@RunWith(RobolectricTestRunner.class)
public class RechargeGoldActivityTest {

    @Test
    public void aPackageOrderedThroughWeChatFailsUnpaidAndTheRecordsListTheServersRecords() throws Exception {
        BuyVipActivityTest.logIn("100");
        RechargeGoldActivity activity = BuyVipActivityTest.open("/vip/RechargeGoldActivity", RechargeGoldActivity.class);
        ActivityRechargeBinding screen = ActivityRechargeBinding.bind((View) activity.findViewById(R.id.ivBack).getParent());
        // The balance label shows the "100" passed to logIn.
        assertEquals("100", screen.tvGold.getText().toString());
        // The ad row comes first, then the two packages.
        assertTrue(Wait.until(() -> screen.recyclerView.getAdapter().getItemCount() == 3));
        // The count can reach 3 before rows are laid out, so the looper is idled before a view
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the second package, because position 0 is the ad row.
        RecyclerView.ViewHolder row = screen.recyclerView.findViewHolderForAdapterPosition(2);
        ItemRechargeBinding item = ItemRechargeBinding.bind(row.itemView);
        assertEquals("30元", item.tvMoney.getText().toString());
        assertEquals("加赠30金币", item.tvHandSelf.getText().toString());

        row.itemView.performClick();
        DialogPayBinding pay = BuyVipActivityTest.payDialog(activity);
        assertEquals("30元", pay.tvMoney.getText().toString());
        // This is the same callback reset and wait as in BuyVipActivityTest, so the handler call
        // below answers this order.
        SocialPayManger.getInstance().setPayCallback(null);
        pay.llWeChat.performClick();
        pay.btnBuy.performClick();
        assertTrue(Wait.until(() -> SocialPayManger.getInstance().getPayCallback() != null));
        // Code -1 comes with a message, and the toast must show that message exactly as given. The
        // balance must not change.
        SocialPayManger.getInstance().handleWeChat(-1, "支付失败");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("100", screen.tvGold.getText().toString());

        screen.tvDetail.performClick();
        // The detail click starts the records screen from the activity itself, so its intent is on
        // the activity's shadow rather than the application's.
        Intent records = shadowOf(activity).getNextStartedActivity();
        RechargeRecordActivity recordScreen = Robolectric.buildActivity(RechargeRecordActivity.class, records).setup().get();
        assertEquals("充值明细", ((TextView) recordScreen.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = (RecyclerView) recordScreen.findViewById(R.id.recyclerView);
        // The record count of 2 is awaited, then the looper is idled so the first row is bound
        // before it is read.
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        shadowOf(Looper.getMainLooper()).idle();
        ItemRechargeRecordBinding record = ItemRechargeRecordBinding.bind(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("300金币", record.tvGold.getText().toString());
        assertEquals("30元", record.tvMoney.getText().toString());
        // The time text is checked as shown, with minutes but no seconds.
        assertEquals("2026-12-01 10:20", record.tvTime.getText().toString());
        // The pay type is checked as the raw text weixin.
        assertEquals("weixin", record.tvPayType.getText().toString());
        Ui.assertReachable(list, record.getRoot());
    }

    @Test
    public void thePerksScreenShowsTwelvePerksFourARow() {
        // Built without a route or login, and the perks count is read with no wait, so the twelve
        // perks must be set up during setup.
        MyLevelActivity activity = Robolectric.buildActivity(MyLevelActivity.class).setup().get();
        RecyclerView perks = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals(12, perks.getAdapter().getItemCount());
        TextView first = (TextView) perks.getChildAt(0).findViewById(R.id.tvTitle);
        TextView fifth = (TextView) perks.getChildAt(4).findViewById(R.id.tvTitle);
        assertEquals("过滤广告", first.getText().toString());
        assertEquals("一键听书", fifth.getText().toString());
        // In a grid of four, child 4 starts the second row and must sit lower than child 0, while
        // child 3 ends the first row at child 0's top.
        assertTrue("row two starts under row one", perks.getChildAt(4).getTop() > perks.getChildAt(0).getTop());
        assertEquals(perks.getChildAt(0).getTop(), perks.getChildAt(3).getTop());
    }
}
