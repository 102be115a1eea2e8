/*
 * Builds ChallengeActivity for a non-VIP user and finds its LevelChapterFragment2 by a tag equal
 * to the class's simple name. Before any test goes on, the map list must reach four rows and the
 * star counter must read 3. Row 1 is the current level and starts ChallengeLevelActivity with
 * EXTRA_ID "11". A locked level in row 2 and the previous-chapter button in row 3 on the first
 * chapter only show toasts and start nothing. A last test recreates the activity and counts the
 * attached maps.
 */
package com.pellebex.qmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.levelgame.databinding.FragmentLevelChapter2Binding;
import com.pellebex.levelgame.databinding.ItemLevelChapterDataBinding;
import com.pellebex.levelgame.databinding.ItemLevelChapterNextBinding;
import com.pellebex.levelgame.ui.activity.ChallengeLevelActivity;
import com.pellebex.levelgame.ui.fragment.LevelChapterFragment2;
import com.pellebex.qmworkshop.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The challenge screen, the player's level map on a page of its own. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityTest {

    /**
     * Kept in a field because open() returns the list, while the tests also need the activity to
     * read started intents.
     */
    private ChallengeActivity mActivity;

    private RecyclerView open() {
        Wait.user("100", false);
        mActivity = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChallengeActivity.class)).setup().get();
        // If the fragment were added under any other tag, this lookup would find nothing.
        FragmentLevelChapter2Binding map = Wait.binding(mActivity.getSupportFragmentManager()
                .findFragmentByTag(LevelChapterFragment2.class.getSimpleName()));
        assertTrue(Wait.until(() -> map.recyclerView.getAdapter().getItemCount() == 4));
        assertEquals("3", map.layoutStar.tvValue.getText().toString());
        return map.recyclerView;
    }

    @Test
    public void theCurrentLevelOpensItsChallenge() {
        // Row 1 uses the level item layout; binding a row of another layout here would fail.
        ItemLevelChapterDataBinding level = ItemLevelChapterDataBinding.bind(Wait.row(open(), 1));
        assertEquals("Level 1", level.tvTitle.getText().toString());
        Wait.click(level.getRoot());
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(ChallengeLevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("EXTRA_ID"));
    }

    @Test
    public void aLockedLevelAndTheFirstChapterStopThePlayer() {
        RecyclerView map = open();
        Wait.click(Wait.row(map, 2));
        assertEquals("此关卡未解锁，请先完成上一个关卡哦", ShadowToast.getTextOfLatestToast());
        // Row 3 uses the chapter-navigation layout, whose tvPre asks for the previous chapter.
        Wait.click(ItemLevelChapterNextBinding.bind(Wait.row(map, 3)).tvPre);
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity gives null when nothing was started, so neither click launched a
        // screen.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void aRecreatedChallengeMapHoldsOneLevelMap() {
        Wait.user("100", false);
        ActivityController<ChallengeActivity> screen = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChallengeActivity.class)).setup().recreate();
        // A count of exactly one means the rebuilt screen does not add a second map beside the
        // restored one.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LevelChapterFragment2).count());
    }
}
