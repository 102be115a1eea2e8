/*
 * Reaches MatchListActivity through EntrustListActivityTest.open with the vote flag and a click on
 * task 401, then builds it from the started intent. It checks the title, that the photo list
 * request names plan_id 401, and that three works are listed. Clicking the first work starts
 * DecorationWorkDetailActivity with that work as a parcelable. Posting a DELETE_DECORATOR event
 * then drops it: the list falls to two items and two child views, led by the second and third
 * works.
 */
package com.pellebex.qmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.designworks.databinding.ItemDesignWorkBinding;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.ui.activity.DecorationWorkDetailActivity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.Wait;
import com.pellebex.qmworkshop.databinding.ActivityMatchListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The works entered for one task, opened from the vote's task list. */
@RunWith(RobolectricTestRunner.class)
public class MatchListActivityTest {

    @Test
    public void showsTheTasksWorksAndOpensOneThenDropsItOnceDeleted() {
        EntrustListActivity[] tasks = new EntrustListActivity[1];
        Wait.click(Wait.row(EntrustListActivityTest.open(true, tasks), 1).findViewById(R.id.ivImage));
        // listen() is called after the task list has opened, so only the match list's own requests
        // count.
        Wait.listen();
        MatchListActivity activity = Robolectric.buildActivity(MatchListActivity.class, shadowOf(tasks[0]).getNextStartedActivity()).setup().get();
        ActivityMatchListBinding binding = Wait.binding(activity);
        assertEquals("A room for Mia", binding.tvTitle.getText().toString());
        // The trailing comma after 401 means a request naming, for example, plan_id=4010 would not
        // match.
        assertTrue(Wait.sent("POST /api/inset/photolist [plan_id=401,"));
        RecyclerView list = binding.recyclerView.getRecyclerView();
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 3));
        Ui.assertReachable(list);
        ItemDesignWorkBinding first = ItemDesignWorkBinding.bind(Ui.item(list, 0));
        Ui.assertReachable(first.getRoot());
        assertEquals("Sample work one", first.tvName.getText().toString());

        Wait.click(first.getRoot());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DecorationWorkDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", ((DecorationDto) next.getParcelableExtra("EXTRA_DECORATION")).getId());

        // The event is posted directly from the test; no detail screen runs here.
        EventManager.post(new Event("DELETE_DECORATOR"));
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        // The adapter count can change before layout drops the removed view, so the child count
        // gets its own wait.
        assertTrue(Wait.until(() -> list.getChildCount() == 2));
        // The first work is the one removed: "Sample work two" now sits at position 0.
        assertEquals("Sample work two", ItemDesignWorkBinding.bind(Ui.item(list, 0)).tvName.getText().toString());
        assertEquals("Sample work three", ItemDesignWorkBinding.bind(Ui.item(list, 1)).tvName.getText().toString());
    }
}
