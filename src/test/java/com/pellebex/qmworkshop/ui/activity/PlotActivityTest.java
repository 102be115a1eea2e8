/*
 * Opens PlotActivity with the exact intent the entrust list starts when row 2's image is clicked,
 * then checks the dialogue flow. Next moves to the following line and reports each line with pid
 * 402 and a tid. Choosing an answer sends ck and opens the task detail dialog. Skip asks to
 * confirm a 10-gold cost, then sends skiptextgain and opens the same dialog. open depends on
 * EntrustListActivityTest.open to build the list first.
 */
package com.pellebex.qmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.databinding.DialogConfirmBinding;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.designworks.databinding.DialogGameTaskDetailBinding;
import com.pellebex.designworks.ui.dialog.GameTaskDetailDialog;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.Wait;
import com.pellebex.qmworkshop.databinding.ActivityPlotBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The story dialogue before a task, opened from the entrust list as the list opens it. */
@RunWith(RobolectricTestRunner.class)
public class PlotActivityTest {

    private PlotActivity mActivity;

    private ActivityPlotBinding open() {
        // A one-slot array lets EntrustListActivityTest.open hand back the list activity it built,
        // so that the intent it started can be read from its shadow.
        EntrustListActivity[] list = new EntrustListActivity[1];
        Wait.click(Wait.row(EntrustListActivityTest.open(false, list), 2).findViewById(R.id.ivImage));
        Intent intent = shadowOf(list[0]).getNextStartedActivity();
        Wait.listen();
        mActivity = Robolectric.buildActivity(PlotActivity.class, intent).setup().get();
        ActivityPlotBinding binding = Wait.binding(mActivity);
        // The first line of dialogue has the speaker Leo and the opening sentence.
        assertEquals("Leo", binding.tvName.getText().toString());
        assertEquals("Could you help me with my cafe?", binding.tvContent.getText().toString());
        return binding;
    }

    @Test
    public void playsTheDialogueThenAnAnswerLeadsToTheTask() {
        ActivityPlotBinding binding = open();
        Ui.assertReachable(binding.tvNext, binding.tvSkip);
        Wait.click(binding.tvNext);
        // tid=1 reports the first line; the second click below reports tid=2 together with the
        // chosen answer.
        assertTrue(Wait.sent("POST /api/insetplan/textgain [", "pid=402", "tid=1"));
        // The next line appears only after the request, so the test waits on the text; the toast
        // then reports a 5-gold reward.
        assertTrue(Wait.until(() -> "Which style do you like?".contentEquals(binding.tvContent.getText())));
        assertEquals("奖励5金币", ShadowToast.getTextOfLatestToast());

        Wait.click(binding.tvNext);
        // On the question line the third answer slot is visible and slot 1 reads Cozy, the value
        // later sent as ck.
        assertEquals(View.VISIBLE, binding.flAnswer3.getVisibility());
        assertEquals("Cozy", binding.tvAnswer1.getText().toString());
        Wait.click(binding.flAnswer1);
        assertTrue(Wait.sent("POST /api/insetplan/textgain [", "ck=Cozy", "pid=402", "tid=2"));
        // Answering ends the dialogue in the task detail dialog for Leo's cafe.
        DialogGameTaskDetailBinding detail = Wait.binding(Wait.dialog(mActivity, GameTaskDetailDialog.class));
        assertEquals("Leo's cafe", detail.tvName.getText().toString());
    }

    @Test
    public void skippingTheDialogueCostsGoldAndGoesToTheTask() {
        ActivityPlotBinding binding = open();
        Wait.click(binding.tvSkip);
        DialogConfirmBinding confirm = Wait.binding(Wait.dialog(mActivity, ConfirmDialog.class));
        assertEquals("跳过任务需要花费10金币", confirm.tvContent.getText().toString());
        Wait.click(confirm.tvPositive);
        // The skip request carries only pid, with no tid and no answer.
        assertTrue(Wait.sent("POST /api/insetplan/skiptextgain [", "pid=402"));
        assertTrue(Wait.dialog(mActivity, GameTaskDetailDialog.class) != null);
    }
}
