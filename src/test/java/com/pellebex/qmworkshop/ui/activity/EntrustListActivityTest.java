/*
 * Opens EntrustListActivity with EXTRA_FROM saying whether it came from the vote, and waits for
 * five rows: a page title, three tasks and a previous/next row. Without the flag, the image of the
 * task in row 2 starts PlotActivity carrying that task. With the flag, the image in row 1 starts
 * MatchListActivity with EXTRA_TASK_ID "401" and EXTRA_CID "11". The next arrow of the only page
 * just shows a toast.
 */
package com.pellebex.qmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.Wait;
import com.pellebex.qmworkshop.databinding.ActivityEntrustListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The list of entrust tasks, one page with a title row and a previous/next row. */
@RunWith(RobolectricTestRunner.class)
public class EntrustListActivityTest {

    /**
     * Package-visible so MatchListActivityTest can reach the list the same way. The activity comes
     * back through the one-element array because the list is the return value.
     */
    static RecyclerView open(boolean fromMatch, EntrustListActivity[] opened) {
        Wait.user("100", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntrustListActivity.class).putExtra("EXTRA_FROM", fromMatch);
        opened[0] = Robolectric.buildActivity(EntrustListActivity.class, intent).setup().get();
        RecyclerView list = ((ActivityEntrustListBinding) Wait.binding(opened[0])).recyclerView.getRecyclerView();
        // Five rows: title at 0, tasks at 1 to 3, navigation at 4.
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 5));
        return list;
    }

    @Test
    public void listsThePageAndATaskWithUnreadDialogueOpensItsPlot() {
        EntrustListActivity[] activity = new EntrustListActivity[1];
        RecyclerView list = open(false, activity);
        assertEquals("第1页", ((TextView) Wait.row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Leo's cafe", ((TextView) Wait.row(list, 2).findViewById(R.id.tvTipsTitle)).getText().toString());

        // The click goes to the row's image, not to the row itself.
        Wait.click(Wait.row(list, 2).findViewById(R.id.ivImage));
        Intent next = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(PlotActivity.class.getName(), next.getComponent().getClassName());
        // The whole task travels as a parcelable, so the plot screen gets pid 402 with no lookup.
        assertEquals("402", ((EntrustGameDataBean) next.getParcelableExtra("EXTRA_TASK")).getPid());
    }

    @Test
    public void fromTheVoteATaskOpensItsWorks() {
        EntrustListActivity[] activity = new EntrustListActivity[1];
        RecyclerView list = open(true, activity);
        Wait.click(Wait.row(list, 1).findViewById(R.id.ivImage));
        Intent next = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(MatchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("EXTRA_TASK_ID"));
        assertEquals("11", next.getStringExtra("EXTRA_CID"));
    }

    @Test
    public void theOnlyPageHasNoNextPage() {
        EntrustListActivity[] activity = new EntrustListActivity[1];
        RecyclerView list = open(false, activity);
        // There is a single page, so tvNext in row 4 only shows a toast.
        Wait.click(Wait.row(list, 4).findViewById(R.id.tvNext));
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
    }
}
