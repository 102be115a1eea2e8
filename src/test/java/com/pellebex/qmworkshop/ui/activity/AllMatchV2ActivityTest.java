/*
 * Opens AllMatchV2Activity for a user with 100 gold, waits for three task cards on page 1, and
 * clicks the first card. Without VIP, a ConfirmDialog first asks for credits. Its negative button
 * accepts, after which GameTaskDetailDialog shows the task, and its upgrade button starts
 * FixedDesignActivity. With VIP, the detail dialog shows at once and no ConfirmDialog is found.
 */
package com.pellebex.qmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pellebex.common.databinding.DialogConfirmBinding;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designworks.databinding.DialogGameTaskDetailBinding;
import com.pellebex.designworks.ui.dialog.GameTaskDetailDialog;
import com.pellebex.qmworkshop.Wait;
import com.pellebex.qmworkshop.databinding.ActivityAllMatchBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All entrust tasks as cards, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class AllMatchV2ActivityTest {

    private AllMatchV2Activity open(boolean vip) {
        // Gold is "100" either way; the vip flag alone decides whether the credits dialog comes
        // before the detail dialog.
        Wait.user("100", vip);
        AllMatchV2Activity activity = Robolectric.buildActivity(AllMatchV2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllMatchV2Activity.class)).setup().get();
        ActivityAllMatchBinding binding = Wait.binding(activity);
        // Wait.until returns whether the condition finally held, so a list that never reaches
        // three cards fails here rather than further on.
        assertTrue(Wait.until(() -> binding.recyclerView.getAdapter().getItemCount() == 3));
        assertEquals("第1页", binding.tvPage.getText().toString());
        // Wait.row measures and lays out the list at 1080 px wide first, so row 0 has a view
        // holder to click.
        Wait.click(Wait.row(binding.recyclerView, 0));
        return activity;
    }

    @Test
    public void takesATaskForItsCreditsAndStartsIt() {
        AllMatchV2Activity activity = open(false);
        DialogConfirmBinding credits = Wait.binding(Wait.dialog(activity, ConfirmDialog.class));
        assertEquals("挑战需要花费5积分,确认挑战吗？", credits.tvContent.getText().toString());
        // The negative button is the one that accepts the charge; the detail dialog appears only
        // after it.
        Wait.click(credits.tvNegative);
        DialogGameTaskDetailBinding detail = Wait.binding(Wait.dialog(activity, GameTaskDetailDialog.class));
        assertEquals("A room for Mia", detail.tvName.getText().toString());
        Wait.click(detail.tvUpgrade);
        assertEquals(FixedDesignActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVipIsNotAskedForCredits() {
        AllMatchV2Activity activity = open(true);
        DialogGameTaskDetailBinding detail = Wait.binding(Wait.dialog(activity, GameTaskDetailDialog.class));
        assertEquals("A room for Mia", detail.tvName.getText().toString());
        // Wait.dialog keeps looking until its wait ends and then returns null, so this check
        // lengthens the test by that wait.
        assertNull(Wait.dialog(activity, ConfirmDialog.class));
    }
}
