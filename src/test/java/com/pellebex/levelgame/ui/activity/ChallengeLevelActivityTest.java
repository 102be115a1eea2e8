/*
 * Follows a level from the chapter map to its commit. The map is started through
 * LevelChapterActivity.start and built from the captured intent; its chapter fragment lists four
 * levels, and only the open level starts the challenge with its id. The challenge screen's drawer
 * holds one item. Tapping that item, confirming, and picking the second image in
 * SelectDecoratorDialog swaps the item's decoration. Commit then sends the chosen mid, finishes
 * the screen and broadcasts the result. The second test recreates the map and checks that its
 * fragment is not added twice.
 */
package com.pellebex.levelgame.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.drawerlib.item.BaseItem;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.designcommon.Wait;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.levelgame.R;
import com.pellebex.levelgame.databinding.ActivityChallengeLevelBinding;
import com.pellebex.levelgame.databinding.DialogSelectDecoratorBinding;
import com.pellebex.levelgame.databinding.FragmentLevelChapter2Binding;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.levelgame.ui.dialog.SelectDecoratorDialog;
import com.pellebex.levelgame.ui.fragment.LevelChapterFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The level map and a level challenge. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeLevelActivityTest {

    @Test
    public void theMapOpensTheCurrentLevelOnlyAndTheChallengeCommitsTheChosenDecoration() {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LevelChapterActivity.start(host);
        LevelChapterActivity map = Robolectric.buildActivity(LevelChapterActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        FragmentLevelChapter2Binding chapter = Wait.binding(Wait.fragment(map.getSupportFragmentManager(), LevelChapterFragment2.class));
        RecyclerView levels = chapter.recyclerView;
        assertTrue(Wait.until(() -> levels.getAdapter().getItemCount() == 4));
        assertEquals("120", chapter.layoutGold.tvValue.getText().toString());
        levels.measure(0, 0);
        // A tall box, so that all four levels get child views to click.
        levels.layout(0, 0, 1000, 3000);
        // The third level is locked, so tapping it only shows the locked-level toast.
        levels.getChildAt(2).performClick();
        assertEquals("此关卡未解锁，请先完成上一个关卡哦", ShadowToast.getTextOfLatestToast());
        // The second level is the open one and starts the challenge with id 77.
        levels.getChildAt(1).performClick();
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals("77", intent.getStringExtra("EXTRA_ID"));

        ChallengeLevelActivity activity = Robolectric.buildActivity(ChallengeLevelActivity.class, intent).setup().get();
        ActivityChallengeLevelBinding screen = Wait.binding(activity);
        assertTrue(Wait.until(() -> screen.drawer.getAllItems().size() == 1));
        assertEquals("Living room", screen.tvTitle.getText().toString());
        // the header: the screen's own title, not the unlock panel's of the same id
        assertEquals("Living room", ((TextView) screen.getRoot().getViewById(R.id.tvTitle)).getText().toString());

        BaseItem<?> sofa = (BaseItem<?>) screen.drawer.getAllItems().get(0);
        // Clicking the drawer item shows the level item panel, whose confirm button opens the
        // decorator choice.
        sofa.onClick();
        assertEquals(View.VISIBLE, screen.layoutLevelItem.getRoot().getVisibility());
        screen.layoutLevelItem.ivConfirm.performClick();
        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), SelectDecoratorDialog.class) != null);
        DialogSelectDecoratorBinding choices = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), SelectDecoratorDialog.class));
        choices.flImage2.performClick();
        // The drawer keeps a single item while that item's data changes to the chosen decoration,
        // mid 303.
        assertTrue(Wait.until(() -> screen.drawer.getAllItems().size() == 1
                && "303".equals(((DecorationDto) ((BaseItem<?>) screen.drawer.getAllItems().get(0)).getData()).getMid())));
        choices.ivConfirm.performClick();
        // Confirming the choice shows the right-hand group that holds the commit button; both that
        // button and the left icon must be reachable.
        assertTrue(Wait.until(() -> screen.groupRight.getVisibility() == View.VISIBLE));
        Ui.assertReachable(screen.ivLeft, screen.llCommit);

        screen.llCommit.performClick();
        // The commit request carries the chosen mid under index 1, skip 0, and the level id.
        assertNotNull(Wait.request("/api/insetcg/infogain", "mid[1]=303", "skip=0", "id=77"));
        assertTrue(Wait.until(activity::isFinishing));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.pellebex.COMMIT_LEVEL", result.getAction());
        // The result travels as a serializable extra, and this level is expected to score 3 stars.
        assertEquals(3, ((GameTaskResultDto) result.getSerializableExtra("data")).getStar());
    }

    @Test
    public void aRecreatedMapHoldsOneLevelMap() {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LevelChapterActivity.start(host);
        // recreate rebuilds the activity as after a configuration change, and the fragment manager
        // restores the fragments it held.
        ActivityController<LevelChapterActivity> map = Robolectric.buildActivity(LevelChapterActivity.class, shadowOf(host).getNextStartedActivity()).setup().recreate();
        // Exactly one chapter fragment is expected; if the new activity added its fragment on top
        // of the restored one, there would be two.
        assertEquals(1, map.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LevelChapterFragment2).count());
    }
}
