/*
 * Drives the vertical task designer from launch to reward. The first test opens the screen for
 * classify 12 and task 301 and waits for the matter list request and the activity's private
 * decoration list. It then picks a matter from the bottom sheet, saves the design through the save
 * and classify dialogs, and expects the task-finish request and the success dialog. The second
 * test checks that the sheet fragment and its dialog survive a stop and restart of the activity.
 * The third checks that a task whose needs repeat one matter id still sends the start request.
 */
package com.pellebex.designlevel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.designcommon.Wait;
import com.pellebex.designlevel.databinding.ActivityVerticalDrawerBinding;
import com.pellebex.designlevel.databinding.DialogBottomMatterBinding;
import com.pellebex.designlevel.databinding.DialogDesignWorkBinding;
import com.pellebex.designlevel.databinding.ItemBottomMatterBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.ui.dialog.BottomMatterDialog;
import com.pellebex.designlevel.ui.dialog.DesignWorkClassifyDialog;
import com.pellebex.designworks.databinding.DialogChallengeSuccessBinding;
import com.pellebex.designworks.databinding.DialogSaveDecorationWorkBinding;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.ui.dialog.ChallengeSuccessDialog;
import com.pellebex.designworks.ui.dialog.SaveDecorationWorkDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/** The vertical designer of a task: a material from the bottom sheet, saved, the task finished. */
@RunWith(RobolectricTestRunner.class)
public class VerticalDrawerActivityTest {

    /**
     * Lays a list out at 1000 by 1000 so it attaches children, and returns the same list so calls
     * can be chained. It is called repeatedly because a list filled after an earlier layout shows
     * no new children until it is laid out again.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void aMaterialFromTheSheetIsPlacedAndTheTaskDesignIsSavedAndFinished() throws Exception {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalDrawerActivity.start(host, new Gson().fromJson("{\"cid\":\"12\",\"name\":\"Stickers\"}", DesignClassifyDto.class),
                new Gson().fromJson("{\"pid\":\"301\"}", GameDataBean.class));
        Intent intent = shadowOf(host).getNextStartedActivity();
        VerticalDrawerActivity activity = Robolectric.buildActivity(VerticalDrawerActivity.class, intent).setup().get();
        ActivityVerticalDrawerBinding screen = Wait.binding(activity);
        // The matter list for classify 12 must be requested on startup; the returned text is only
        // checked for being present.
        assertNotNull(Wait.request("/api/inset/list", "cid=12"));
        // The sheet shows the matters whose list has come back by the time it opens.
        Field field = VerticalDrawerActivity.class.getDeclaredField("mDecorations");
        field.setAccessible(true);
        List<?> loaded = (List<?>) field.get(activity);
        // The private field is read by reflection and waited on until it is non-empty, so the
        // sheet opened below has matters to show.
        assertTrue(Wait.until(() -> !loaded.isEmpty()));
        // Lets pending main-thread work settle before checking that the complete and undo buttons
        // are reachable.
        Wait.pause();
        Ui.assertReachable(screen.tvComplete, screen.tvUndo);

        screen.ivAdd.performClick();
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), BottomMatterDialog.class) != null));
        RecyclerView rows = laidOut(((DialogBottomMatterBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), BottomMatterDialog.class))).recyclerView);
        assertTrue(Wait.until(() -> laidOut(rows).getChildAt(0) != null));
        // Row 0 of the sheet holds a nested list of matters, which needs its own layout pass
        // before its children exist; it is expected to show four.
        RecyclerView matters = laidOut(ItemBottomMatterBinding.bind(rows.getChildAt(0)).recyclerView);
        assertEquals(4, matters.getAdapter().getItemCount());
        // Tapping the matter at index 1 places it on the drawer, which then reports exactly one
        // item.
        matters.getChildAt(1).performClick();
        assertTrue(Wait.until(() -> screen.Drawer.getAllItems().size() == 1));

        screen.tvComplete.performClick();
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), SaveDecorationWorkDialog.class) != null));
        DialogSaveDecorationWorkBinding save = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), SaveDecorationWorkDialog.class));
        // A classify is chosen before saving, by tapping the first row of the classify dialog's
        // list.
        save.tvSelectClassify.performClick();
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), DesignWorkClassifyDialog.class) != null));
        laidOut(((DialogDesignWorkBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), DesignWorkClassifyDialog.class))).recyclerView)
                .getChildAt(0).performClick();
        save.inputName.setText("Tall room");
        save.sure.performClick();
        // Confirming sends the photo save with the typed title and task 301, followed by the
        // finish request listing the placed matter's id 202.
        assertNotNull(Wait.request("/api/inset/photosave", "title=Tall room", "plan_id=301"));
        assertNotNull(Wait.request("/api/insetplan/gain", "pid=301", "mid[]=202"));
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), ChallengeSuccessDialog.class) != null));
        // The success dialog's gold label must match this exact text, reward amount included.
        assertEquals("获取到25金币", ((DialogChallengeSuccessBinding) Wait.binding(
                Wait.fragment(activity.getSupportFragmentManager(), ChallengeSuccessDialog.class))).tvGold.getText().toString());
    }

    @Test
    public void theMaterialSheetStaysOpenWhenTheUserComesBackToTheApp() {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalDrawerActivity.start(host, new Gson().fromJson("{\"cid\":\"12\",\"name\":\"Stickers\"}", DesignClassifyDto.class),
                new Gson().fromJson("{\"pid\":\"301\"}", GameDataBean.class));
        ActivityController<VerticalDrawerActivity> controller =
                Robolectric.buildActivity(VerticalDrawerActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        VerticalDrawerActivity activity = controller.get();
        ((ActivityVerticalDrawerBinding) Wait.binding(activity)).ivAdd.performClick();
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), BottomMatterDialog.class) != null));
        BottomMatterDialog sheet = Wait.fragment(activity.getSupportFragmentManager(), BottomMatterDialog.class);
        assertTrue(Wait.until(() -> sheet.getDialog() != null && sheet.getDialog().isShowing()));

        // the user switches to another app and back
        controller.pause().stop();
        // Pausing and stopping, then restarting, starting and resuming, replays leaving the app
        // and coming back without destroying the activity.
        controller.restart().start().resume();
        Wait.pause();
        // assertSame rules out the sheet being dismissed and recreated during the restart.
        assertSame(sheet, Wait.fragment(activity.getSupportFragmentManager(), BottomMatterDialog.class));
        assertTrue(sheet.getDialog().isShowing());
    }

    @Test
    public void anEntrustTaskThatNeedsOneMatterTwiceOpens() {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The entrust task's need list names mid 202 twice; the test passes once the start request
        // for task 301 is recorded, so the repeated id must not stop the screen from opening.
        VerticalDrawerActivity.start(host, new Gson().fromJson("{\"cid\":\"12\",\"name\":\"Stickers\"}", DesignClassifyDto.class),
                new Gson().fromJson("{\"pid\":\"301\",\"need\":[{\"mid\":\"202\"},{\"mid\":\"202\"}]}", EntrustGameDataBean.class));
        Robolectric.buildActivity(VerticalDrawerActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        assertNotNull(Wait.request("/api/insetplan/doing", "pid=301"));
    }
}
