/*
 * Saves a task position through CacheHelper and opens EntrustActivity for a non-VIP user with 100
 * gold, waiting for the title to fill. The main test takes the first task through the credits
 * dialog, which sends planclass and shows the detail dialog. It then skips the task for 20 gold,
 * sending gain with pid 401 and skip=1. Other tests check that cancelling sends nothing, that the
 * finished task at position 2 only toasts, and that an empty prize shows 0 gold. The last checks
 * that the arrows toast at both ends while the reached position is saved.
 */
package com.pellebex.qmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.databinding.DialogConfirmBinding;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designworks.databinding.DialogGameTaskDetailBinding;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.ui.dialog.GameTaskDetailDialog;
import com.pellebex.qmworkshop.Wait;
import com.pellebex.qmworkshop.databinding.ActivityEntrustBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The entrust task screen, one task at a time. */
@RunWith(RobolectricTestRunner.class)
public class EntrustActivityTest {

    private EntrustActivity open(int position) {
        Wait.user("100", false);
        // The position is saved before the build so the screen opens on that task. Position 2
        // holds the finished task.
        CacheHelper.saveEntrustPosition(position);
        // Marked before the build, so both positive and negative sent() checks cover only this
        // screen's requests.
        Wait.listen();
        EntrustActivity activity = Robolectric.buildActivity(EntrustActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EntrustActivity.class)).setup().get();
        ActivityEntrustBinding binding = Wait.binding(activity);
        // An empty title means the task list has not arrived yet.
        assertTrue(Wait.until(() -> binding.tvTitle.getText().length() > 0));
        return activity;
    }

    @Test
    public void takesTheTaskForItsCreditsThenSkipsItWithGold() {
        EntrustActivity activity = open(0);
        ActivityEntrustBinding binding = Wait.binding(activity);
        assertEquals("A room for Mia", binding.tvTitle.getText().toString());
        assertEquals("30", binding.tvGold.getText().toString());
        // The header shows the user's 100 gold from Wait.user, while tvGold shows the task's own
        // 30.
        assertEquals("100", binding.layoutHeader.tvHeaderGold.getText().toString());

        Wait.click(binding.clCommit);
        DialogConfirmBinding credits = Wait.binding(Wait.dialog(activity, ConfirmDialog.class));
        assertEquals("挑战需要花费5积分,确认挑战吗？", credits.tvContent.getText().toString());
        // The buttons are swapped: the negative one reads "确认" and takes the task.
        Wait.click(credits.tvNegative);
        // The request is checked before looking for the detail dialog, following the order accept,
        // request, detail.
        assertTrue(Wait.sent("POST /api/inset/planclass"));
        DialogGameTaskDetailBinding detail = Wait.binding(Wait.dialog(activity, GameTaskDetailDialog.class));
        assertEquals("A room for Mia", detail.tvName.getText().toString());

        Wait.click(detail.tvSkip);
        DialogConfirmBinding skip = Wait.binding(Wait.dialog(activity, ConfirmDialog.class));
        assertEquals("跳过任务需要花费20金币", skip.tvContent.getText().toString());
        Wait.click(skip.tvPositive);
        // pid 401 is the task at position 0, the one this test opened.
        assertTrue(Wait.sent("POST /api/insetplan/gain [", "pid=401", "skip=1"));
    }

    @Test
    public void cancellingTheCreditsTakesNothing() {
        EntrustActivity activity = open(0);
        Wait.click(((ActivityEntrustBinding) Wait.binding(activity)).clCommit);
        DialogConfirmBinding credits = Wait.binding(Wait.dialog(activity, ConfirmDialog.class));
        // On this dialog the positive button is the cancel, so clicking it must send nothing.
        assertEquals("取消", credits.tvPositive.getText().toString());
        Wait.click(credits.tvPositive);
        // Like any false sent(), this waits out the whole limit.
        assertFalse(Wait.sent("/api/inset/planclass"));
    }

    @Test
    public void aFinishedTaskIsNotTakenAgain() {
        EntrustActivity activity = open(2);
        ActivityEntrustBinding binding = Wait.binding(activity);
        assertEquals("Old library", binding.tvTitle.getText().toString());
        Wait.click(binding.clCommit);
        assertEquals("任务已经完成哦", ShadowToast.getTextOfLatestToast());
        // The finished task gets only a toast; no confirm dialog is shown.
        assertNull(Wait.dialog(activity, ConfirmDialog.class));
    }

    @Test
    public void aTaskWithoutPrizesShowsNoGold() {
        EntrustActivity activity = open(0);
        EntrustGameDataBean task = new EntrustGameDataBean();
        task.setName("A quiet study");
        // A prize object with no fields set must show as 0 gold rather than fail.
        task.setPrize(new EntrustGameDataBean.PrizeBean());
        // The list goes straight to the success callback, replacing the shown task with no
        // request.
        activity.getGameTaskListSuccess2(Collections.singletonList(task), new PageDto("1", "20", "1"));
        ActivityEntrustBinding binding = Wait.binding(activity);
        assertEquals("A quiet study", binding.tvTitle.getText().toString());
        assertEquals("0", binding.tvGold.getText().toString());
    }

    @Test
    public void theArrowsStopAtTheFirstAndTheLastTask() {
        EntrustActivity activity = open(0);
        ActivityEntrustBinding binding = Wait.binding(activity);
        Ui.assertReachable(binding.layoutHeader.ivBack, binding.ivPre, binding.ivNext, binding.clCommit);
        Wait.click(binding.ivPre);
        // On the first task, ivPre only shows a toast.
        assertEquals("已经是第一页了", ShadowToast.getTextOfLatestToast());
        Wait.click(binding.ivNext);
        assertEquals("Leo's cafe", binding.tvTitle.getText().toString());
        Wait.click(binding.ivNext);
        // The first of these two clicks moves from the second task to the third. The second click
        // goes past the last task, which toasts and leaves "Old library" shown.
        Wait.click(binding.ivNext);
        assertEquals("关卡更新中", ShadowToast.getTextOfLatestToast());
        assertEquals("Old library", binding.tvTitle.getText().toString());
        // The position the arrows reached is saved: 2, the last index of the three tasks.
        assertEquals(2, CacheHelper.getEntrustPosition());
    }
}
