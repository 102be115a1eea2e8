/*
 * Checks the rows of OldEntrustActivity under Robolectric. Skipping an open task asks for
 * confirmation and then sends a gain request with skip=1. A finished task shows no skip button,
 * and clicking it only shows a toast. open prepares user 100, builds the activity, keeps it in
 * mActivity for dialog lookups, and waits until the list holds the three rows that both tests
 * index into.
 */
package com.pellebex.qmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.common.databinding.DialogConfirmBinding;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.qmworkshop.Wait;
import com.pellebex.qmworkshop.databinding.ActivityOldEntrustBinding;
import com.pellebex.qmworkshop.databinding.ItemEntrustBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older entrust list, whose open tasks can be skipped for gold. */
@RunWith(RobolectricTestRunner.class)
public class OldEntrustActivityTest {

    private OldEntrustActivity mActivity;

    private RecyclerView open() {
        Wait.user("100", false);
        Wait.listen();
        mActivity = Robolectric.buildActivity(OldEntrustActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OldEntrustActivity.class)).setup().get();
        ActivityOldEntrustBinding binding = Wait.binding(mActivity);
        // Before any skip, the header shows the user's gold as 100.
        assertEquals("100", binding.layoutHeader.tvGold.getText().toString());
        RecyclerView list = binding.recyclerView.getRecyclerView();
        // Rows load after setup, so open returns only once three rows are bound; the tests use
        // positions 0, 1 and 2.
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 3));
        return list;
    }

    @Test
    public void skipsAnOpenTaskForGold() {
        ItemEntrustBinding row = ItemEntrustBinding.bind(Wait.row(open(), 0));
        assertEquals("A room for Mia", row.tvTipsTitle.getText().toString());
        Wait.click(row.tvSkip);
        DialogConfirmBinding confirm = Wait.binding(Wait.dialog(mActivity, ConfirmDialog.class));
        // The confirmation text states the skip cost of 20 gold.
        assertEquals("跳过花费20金币，是否跳过", confirm.tvContent.getText().toString());
        Wait.click(confirm.tvPositive);
        // The request goes out only after the positive button is pressed, and it carries row 0's
        // pid 401 together with skip=1.
        assertTrue(Wait.sent("POST /api/insetplan/gain [", "pid=401", "skip=1"));
    }

    @Test
    public void aFinishedTaskHasNoSkipAndIsNotTakenAgain() {
        RecyclerView list = open();
        ItemEntrustBinding row = ItemEntrustBinding.bind(Wait.row(list, 2));
        assertEquals("Old library", row.tvTipsTitle.getText().toString());
        // Row 2 is finished and its skip is GONE, while row 1 still shows one, so the visibility
        // follows each task's state and not its position.
        assertEquals(View.GONE, row.tvSkip.getVisibility());
        assertEquals(View.VISIBLE, ItemEntrustBinding.bind(Wait.row(list, 1)).tvSkip.getVisibility());
        Wait.click(row.getRoot());
        assertEquals("任务已经完成哦", ShadowToast.getTextOfLatestToast());
        // Clicking a finished row shows a toast and never requests the task's plan class.
        assertFalse(Wait.sent("/api/inset/planclass"));
    }
}
