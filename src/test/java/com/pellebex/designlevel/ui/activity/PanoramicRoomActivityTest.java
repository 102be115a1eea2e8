/*
 * Tests the panoramic room editor, PanoramicRoomActivity, opened through ARouter with a saved work
 * whose two images point at the test server. A reopened room shows its placed furniture and saves
 * back under the same work and panorama. The decorator dialog shows two classify pages, switched
 * by hiding one and showing the other, and a page can step back from a sub level. The last test
 * checks that PanoramicRoomFragment.start opens the room screen and sends the plan request for its
 * task.
 */
package com.pellebex.designlevel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.designcommon.Wait;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.databinding.ActivityPanoramicRoomBinding;
import com.pellebex.designlevel.databinding.DialogPanoramicDecoratorBinding;
import com.pellebex.designlevel.databinding.FragmentPanoramicDesignBinding;
import com.pellebex.designlevel.databinding.FragmentSubPanoramicDesignBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.ui.dialog.PanoramicDecoratorDialog;
import com.pellebex.designlevel.ui.fragment.PanoramicRoomFragment;
import com.pellebex.designlevel.ui.fragment.SubPanoramicDesignFragment;
import com.pellebex.designworks.model.dto.GameDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A panoramic room reopened from its work, furnished and saved as the same room; its decorator dialog's classify tabs. */
@RunWith(RobolectricTestRunner.class)
public class PanoramicRoomActivityTest {

    private static PanoramicRoomActivity open() {
        Wait.login("7");
        // Image urls are built from the server.url system property, so the activity fetches them
        // from the same server whose requests Wait.request later finds.
        String files = System.getProperty("server.url") + "files/img/";
        // The work has one addr entry flagged background 1, whose mid 201 matches panorama_id, and
        // one entry flagged 0. The first test expects bg.png to be fetched and one item to be in
        // the drawer.
        DecorationDto work = new Gson().fromJson("{\"id\":\"900\",\"title\":\"Loft\",\"descrip\":\"\",\"uid\":\"7\",\"panorama_id\":\"201\",\"addr\":["
                + "{\"mid\":\"201\",\"cid\":\"252\",\"background\":\"1\",\"imgurl\":\"" + files + "bg.png\"},"
                + "{\"mid\":\"202\",\"cid\":\"12\",\"background\":\"0\",\"imgurl\":\"" + files + "chair.png\"}]}", DecorationDto.class);
        ARouter.getInstance().build("/design/PanoramicRoomActivity").withParcelable("EXTRA_DECORATION", work).navigation();
        // ARouter starts the activity, not the test, so the started intent is taken from
        // Wait.started and then built by hand.
        Intent intent = Wait.started();
        return Robolectric.buildActivity(PanoramicRoomActivity.class, intent).setup().get();
    }

    /** The decorations list of a page of the decorator dialog, once its items have come and the dialog's window has laid out its rows. */
    private static RecyclerView decorations(Fragment page) {
        // One-element arrays let the lambdas below store what they found, since a lambda cannot
        // assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("the window lays out no rows of the page's list", Wait.until(() -> {
            // The sub fragment may not be attached yet, so a null result simply keeps the wait
            // going.
            SubPanoramicDesignFragment sub = Wait.fragment(page.getChildFragmentManager(), SubPanoramicDesignFragment.class);
            list[0] = sub == null ? null : ((FragmentSubPanoramicDesignBinding) Wait.binding(sub)).recyclerView.getRecyclerView();
            // Four items in the adapter are not enough: the list must also be shown and have at
            // least one laid out child, so that getChildAt(0) is a real row.
            return list[0] != null && list[0].getAdapter().getItemCount() == 4 && list[0].isShown() && list[0].getChildCount() > 0;
        }));
        return list[0];
    }

    /** Taps the decorator button and returns its dialog once it shows. */
    private static PanoramicDecoratorDialog decorator(PanoramicRoomActivity activity) {
        ((ActivityPanoramicRoomBinding) Wait.binding(activity)).ivDecorator.performClick();
        PanoramicDecoratorDialog[] dialog = new PanoramicDecoratorDialog[1];
        // The fragment can be in the manager before its Dialog exists or shows, so both are
        // checked before the dialog is returned.
        assertTrue(Wait.until(() -> (dialog[0] = Wait.fragment(activity.getSupportFragmentManager(), PanoramicDecoratorDialog.class)) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing()));
        return dialog[0];
    }

    @Test
    public void aReopenedRoomShowsItsFurnitureAndIsSavedUnderItsRoom() {
        PanoramicRoomActivity activity = open();
        ActivityPanoramicRoomBinding screen = Wait.binding(activity);
        assertNotNull(Wait.request("/files/img/bg.png"));
        // One drawer item, matching the work's single entry with background 0.
        assertTrue(Wait.until(() -> screen.drawer.getAllItems().size() == 1));
        Ui.assertReachable(screen.ivCommit, screen.ivBack);

        screen.ivCommit.performClick();
        String sent = Wait.request("/api/inset/photosave", "title=Loft");
        assertNotNull(sent);
        // pid is the work's id 900 and panorama_id is its 201, so the save refers to the reopened
        // work and its panorama.
        assertTrue(sent, sent.contains("pid=900") && sent.contains("panorama_id=201") && sent.contains("attach=<"));
    }

    @Test
    public void theDecoratorsTabsStandInItsWindowAndTheSecondTabShowsItsPage() {
        PanoramicRoomActivity activity = open();
        ActivityPanoramicRoomBinding screen = Wait.binding(activity);
        Ui.assertReachable(screen.ivDecorator);
        PanoramicDecoratorDialog dialog = decorator(activity);
        assertNotNull(Wait.request("/api/inset/class", "panorama=1"));
        DialogPanoramicDecoratorBinding decorator = Wait.binding(dialog);
        // the app leaves out the first classify: Room and Garden remain, one page each
        List<Fragment> pages = dialog.getChildFragmentManager().getFragments();
        assertEquals(2, pages.size());
        assertEquals("Room", decorator.tvRoom.getText().toString());
        assertEquals("Garden", decorator.tvGarden.getText().toString());
        RecyclerView room = decorations(pages.get(0));
        Ui.assertReachable(decorator.llRoom, decorator.ivRoom, decorator.tvRoom, decorator.llGarden, decorator.ivGarden, decorator.tvGarden,
                decorator.llStreet, room, room.getChildAt(0));

        Ui.click(decorator.llGarden);
        // Switching tabs hides the Room page and shows the Garden page rather than replacing them,
        // so both stay in the list read above.
        assertTrue(Wait.until(() -> pages.get(0).isHidden() && !pages.get(1).isHidden()));
        RecyclerView garden = decorations(pages.get(1));
        // the Garden classify's page: its one sub classify opens its leaf, cid 312
        assertEquals("312", Wait.fragment(pages.get(1).getChildFragmentManager(), SubPanoramicDesignFragment.class).getArguments().getString("EXTRA_CID"));
        Ui.assertReachable(decorator.llRoom, garden, garden.getChildAt(0));
    }

    @Test
    public void backFromAPageWithOneClassifyShowsThatClassifyWithNoBack() {
        PanoramicRoomActivity activity = open();
        // the Room page's one classify, Furniture, opens its sub level, Chairs
        Fragment room = decorator(activity).getChildFragmentManager().getFragments().get(0);
        decorations(room);
        FragmentPanoramicDesignBinding page = Wait.binding(room);
        assertEquals("Chairs", page.tabLayout.getTabAt(0).getText().toString());
        assertEquals(View.VISIBLE, page.ivBack.getVisibility());

        page.ivBack.performClick();
        Ui.idle();
        // After back the page shows one tab, Furniture, which is the classify whose sub level held
        // Chairs, and no back button.
        assertEquals(1, page.tabLayout.getTabCount());
        assertEquals("Furniture", page.tabLayout.getTabAt(0).getText().toString());
        assertEquals(View.GONE, page.ivBack.getVisibility());
    }

    @Test
    public void theRoomFragmentsStartOpensTheRoomScreenWithTheTask() {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PanoramicRoomFragment.start(host, new Gson().fromJson("{\"cid\":\"300\",\"name\":\"Room\"}", DesignClassifyDto.class),
                new Gson().fromJson("{\"pid\":\"301\",\"name\":\"Furnish a room\"}", GameDataBean.class));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PanoramicRoomActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(PanoramicRoomActivity.class, intent).setup();
        // The plan request must carry pid=301, the GameDataBean's pid passed to start, not the
        // classify's cid 300.
        assertNotNull(Wait.request("/api/insetplan/doing", "pid=301"));
    }
}
