/*
 * Opens SectionActivity for board 5, named 书友会, and checks the SectionFragment it hosts: the
 * header name, the two category tabs, the first visible post list, and the intent the publish
 * button starts. open finds the SectionFragment and stores it, together with the activity, in
 * fields. newest then walks that fragment's child fragments depth first to reach the RecyclerView
 * of the visible SubSectionFragment. A recreate test checks that restoring state does not add a
 * second SectionFragment.
 */
package com.pellebex.section.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.community.Wait;
import com.pellebex.invitation.ui.activity.PostDetailActivity;
import com.pellebex.section.R;
import com.pellebex.section.databinding.FragmentSectionBinding;
import com.pellebex.section.ui.fragment.SectionFragment;
import com.pellebex.section.ui.fragment.SubSectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browsing a board: its header, its categories' posts, and the way to publish there. */
@RunWith(RobolectricTestRunner.class)
public class SectionActivityTest {

    private SectionActivity activity;
    private Fragment section;

    @Test
    public void aBoardListsItsPostsAndOpensPublishing() {
        FragmentSectionBinding binding = open();
        assertEquals("书友会", binding.headLayout.name.getText().toString());
        assertEquals("求书", binding.tabLayout.tabLayout.getTabAt(1).getText().toString());

        // A one-slot array lets the lambda keep the list it found.
        RecyclerView[] posts = new RecyclerView[1];
        Fragment board = section;
        // The post list sits in a nested child fragment and fills later, so the wait covers both
        // the list and its first holder.
        Wait.until(() -> (posts[0] = newest(board)) != null && posts[0].findViewHolderForAdapterPosition(0) != null);
        Ui.assertReachable(activity.findViewById(R.id.icPublish), posts[0].getChildAt(0));
        posts[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        // The first post opens PostDetailActivity with tid 42, started from the application
        // context.
        assertEquals(42, post.getIntExtra("EXTRA_TID", 0));
        assertTrue(Wait.requests().contains("oauth=get_read_list"));

        // Publish is started for result from the activity with the board's fid of 5.
        activity.findViewById(R.id.icPublish).performClick();
        Intent publish = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PublishInvitationActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(5, publish.getIntExtra("EXTRA_FID", 0));
    }

    @Test
    public void theArrowBesideTheCategoriesMovesToTheNextOne() {
        FragmentSectionBinding binding = open();
        // The arrow beside the tabs moves the pager from item 0 to item 1.
        binding.tabLayout.right.performClick();
        assertEquals(1, binding.viewPager.getCurrentItem());
    }

    @Test
    public void aRecreatedBoardHoldsOneSectionFragment() {
        Wait.login("100");
        Intent intent = new Intent().putExtra("EXTRA_FID", 5).putExtra("EXTRA_NAME", "书友会");
        // recreate() tears down and rebuilds the activity, and the rebuilt one gets the fragments
        // restored from saved state.
        SectionActivity board = Robolectric.buildActivity(SectionActivity.class, intent).setup().recreate().get();
        assertEquals(1, board.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SectionFragment).count());
    }

    /** Opens board 5 and waits for its two categories. */
    private FragmentSectionBinding open() {
        Wait.login("100");
        Intent intent = new Intent().putExtra("EXTRA_FID", 5).putExtra("EXTRA_NAME", "书友会");
        activity = Robolectric.buildActivity(SectionActivity.class, intent).setup().get();
        // The loop keeps the last SectionFragment it finds; if there is none, section stays null
        // and requireView below throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SectionFragment) section = fragment;
        }
        FragmentSectionBinding binding = FragmentSectionBinding.bind(section.requireView());
        // Tabs fill after setup, and a count of two means both categories have loaded.
        Wait.until(() -> binding.tabLayout.tabLayout.getTabCount() == 2);
        return binding;
    }

    /** The shown list of the first category's newest posts. */
    private static RecyclerView newest(Fragment fragment) {
        // A visible SubSectionFragment returns its list at once; otherwise each child's own
        // children are searched. The method returns null while nothing visible exists yet, which
        // the caller's wait retries.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof SubSectionFragment && child.isVisible()) {
                return ((RefreshRecyclerView) child.requireView().findViewById(R.id.recyclerView)).getRecyclerView();
            }
            RecyclerView found = newest(child);
            if (found != null) return found;
        }
        return null;
    }
}
