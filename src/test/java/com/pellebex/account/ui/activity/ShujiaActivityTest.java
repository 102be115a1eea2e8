/*
 * Opens another user's bookcase through its ARouter path with uid 2, then checks the loaded
 * profile, the like request, the share dialog, and the ranking screen's link back to a bookcase. A
 * second test feeds TieZiCollectionFragment pages of over 1000 items directly. By capturing io
 * scheduler work, it runs two diffs out of order and checks that the later page is the one kept. A
 * third test opens the edit screen from MyCollectionActivity and checks that the chosen visibility
 * is sent.
 */
package com.pellebex.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellebex.account.Wait;
import com.pellebex.account.databinding.ActivityMyCollectionBinding;
import com.pellebex.account.databinding.ActivityShujiaBinding;
import com.pellebex.account.ui.adapter.CollectTieziAdapter;
import com.pellebex.account.ui.fragment.TieZiCollectionFragment;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A bookcase: like, share, rankings, and editing one's own. */
@RunWith(RobolectricTestRunner.class)
public class ShujiaActivityTest {

    /**
     * Looks through the activity's current fragments for a ShareDialog. A matching fragment being
     * present is what counts as sharing.
     */
    private static boolean sharing(ShujiaActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aBookcaseShowsItsCollectionsAndCanBeLikedSharedAndRanked() {
        Wait.login();
        // Forgetting the login's requests leaves only this screen's requests for the likeuid
        // check.
        Wait.forget();
        // As the profile's bookcase button opens it.
        ARouter.getInstance().build("/account/ShuJiaActivity").withString("uid", "2").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShujiaActivity activity = Robolectric.buildActivity(ShujiaActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        ActivityShujiaBinding shelf = Wait.binding(activity);
        assertTrue(Wait.until(() -> Wait.find(screen, "Saved story") != null));
        assertEquals("Painter", shelf.tvNickName.getText().toString());
        assertEquals("被喜欢 4", shelf.tvBelike.getText().toString());

        shelf.tvLikeShujia.performClick();
        assertTrue(Wait.until(() -> "喜欢成功".equals(ShadowToast.getTextOfLatestToast())));
        // This is read after the success toast, by which time the like request has been answered
        // and logged.
        assertTrue(Wait.sent().contains("likeuid=2"));

        shelf.btnShare.performClick();
        // The share dialog is added to the fragment manager asynchronously, so it is polled.
        assertTrue(Wait.until(() -> sharing(activity)));

        shelf.tvRank.performClick();
        // The rank screen is started from the bookcase activity, so its Intent is taken from that
        // activity's shadow.
        ShuJiaRankActivity rank = Robolectric.buildActivity(ShuJiaRankActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(Wait.until(() -> Wait.row(rank.getWindow().getDecorView(), "Top shelf") != null));
        Wait.row(rank.getWindow().getDecorView(), "Top shelf").performClick();
        Intent next = shadowOf(rank).getNextStartedActivity();
        assertEquals(ShujiaActivity.class.getName(), next.getComponent().getClassName());
        // The rank row leads back to ShujiaActivity with the row's owner in the uid extra, which
        // is 2 for Top shelf.
        assertEquals("2", next.getStringExtra("uid"));
    }

    @Test
    public void aPageOfOverAThousandCollectionsReplacesTheShownOnes() {
        Wait.login();
        ARouter.getInstance().build("/account/ShuJiaActivity").withString("uid", "2").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShujiaActivity activity = Robolectric.buildActivity(ShujiaActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertTrue(Wait.until(() -> Wait.row(screen, "Saved story") != null));
        // The adapter is taken from the row's own RecyclerView, so the size checks read the list
        // that is actually shown.
        CollectTieziAdapter shown = (CollectTieziAdapter) ((RecyclerView) Wait.row(screen, "Saved story").getParent()).getAdapter();
        // Over 1000 rows are diffed on an io thread; the page must still replace the shown row.
        TieZiCollectionFragment list = Ui.find(activity.getSupportFragmentManager(), TieZiCollectionFragment.class);
        // Calls the fragment's success callback directly with 1001 copies of the first shown item,
        // one past 1000, so the io-thread diff path is taken.
        list.getCollectedInvitationSuccess(new ArrayList<>(Collections.nCopies(1001, shown.getItem(0))));
        // The diff's result is applied on the main thread, which Wait.until runs while polling.
        assertTrue(Wait.until(() -> shown.getItems().size() == 1001));
        // Two such pages in a row whose diffs end in reverse order: the later page is the one shown.
        List<Runnable> diffs = new ArrayList<>();
        // While this handler is set, each io scheduler becomes an executor that only queues its
        // tasks in diffs, so neither diff runs until the test runs it.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(diffs::add));
        try {
            list.getCollectedInvitationSuccess(new ArrayList<>(Collections.nCopies(1010, shown.getItem(0))));
            list.getCollectedInvitationSuccess(new ArrayList<>(Collections.nCopies(1002, shown.getItem(0))));
        } finally {
            // Restoring the default handler in finally keeps a failing call from leaving later
            // code on the queuing scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // diffs[1] is the 1002-row page's diff and runs first, then the older 1010-row one. The
        // older result must not replace the newer: the expected size is 1002, not 1010.
        diffs.get(1).run();
        diffs.get(0).run();
        // Runs the main-thread work that each diff posts to apply its result.
        Ui.idle();
        assertEquals(1002, shown.getItems().size());
    }

    @Test
    public void editingOnesBookcaseSendsTheChosenVisibility() {
        Wait.login();
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        Wait.<ActivityMyCollectionBinding>binding(collection).tvSet.performClick();
        EditShuJiaActivity edit = Robolectric.buildActivity(EditShuJiaActivity.class, shadowOf(collection).getNextStartedActivity()).setup().get();
        View screen = edit.getWindow().getDecorView();
        // The visibility options show only once the screen has loaded, so the 仅好友可见 row is polled
        // before it is clicked.
        assertTrue(Wait.until(() -> Wait.row(screen, "仅好友可见") != null));
        Wait.forget();
        Wait.row(screen, "仅好友可见").performClick();
        // apply=1 is the value this test expects for 仅好友可见. The forget above keeps earlier
        // requests from matching.
        assertTrue(Wait.until(() -> Wait.sent().contains("apply=1")));
    }
}
