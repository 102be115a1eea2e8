/*
 * Opens the works browser through its route and waits for the fragment's list to hold two works.
 * It then checks the first-page request for the all=3 filter and the labels of the second row.
 * Finally it taps that row and inspects the detail intent the tap starts.
 */
package com.pellebex.designworks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.appqmworkshop.Ui;
import com.pellebex.designcommon.Wait;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.databinding.FragmentDecorationWorksBinding;
import com.pellebex.designworks.databinding.ItemDesignWorkBinding;
import com.pellebex.designworks.ui.fragment.DecorationWorksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browsing design works. */
@RunWith(RobolectricTestRunner.class)
public class DecorationWorksActivityTest {

    @Test
    public void routeListsTheWorksAndAClickOpensTheDetailWithTheReuseCost() {
        // The launch intent is resolved from the route path.
        Intent intent = Wait.route("/designWorks/DecorationWorksActivity");
        DecorationWorksActivity activity = Robolectric.buildActivity(DecorationWorksActivity.class, intent).setup().get();
        DecorationWorksFragment fragment = Wait.fragment(activity.getSupportFragmentManager(), DecorationWorksFragment.class);
        RecyclerView list = FragmentDecorationWorksBinding.bind(fragment.getView()).recyclerView.getRecyclerView();
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        // The list request for all=3 is expected to ask for page 1 first.
        assertTrue(Wait.request("/api/inset/photolist", "all=3").contains("page=1"));

        Ui.assertReachable(list);
        // Both the list and its first item must be reachable on screen.
        Ui.assertReachable(Ui.item(list, 0));
        // Row 1 is the second served work, with id 102.
        ItemDesignWorkBinding item = ItemDesignWorkBinding.bind(list.getChildAt(1));
        assertEquals("Red room", item.tvName.getText().toString());
        assertEquals("Bob", item.tvAuthor.getText().toString());
        item.getRoot().performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DecorationWorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", ((DecorationDto) detail.getParcelableExtra("EXTRA_DECORATION")).getId());
        // The reuse cost reaches the detail screen as the string extra REUSE_MONEY.
        assertEquals("30", detail.getStringExtra("REUSE_MONEY"));
    }
}
