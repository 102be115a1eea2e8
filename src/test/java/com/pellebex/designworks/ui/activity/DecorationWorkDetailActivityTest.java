/*
 * Tests the detail screen of a design work. Each work is built from one JSON template whose
 * panorama and notebook ids vary, and is launched through the screen's start method with a reuse
 * cost of 30. The logged-in id decides ownership against the work's uid 7. As user 9 the tests
 * comment, like, collect and follow, and find the owner actions hidden. As user 7 they use the
 * menu dialog to view the big photo, reopen the work in the designer matching its ids, and delete
 * it.
 */
package com.pellebex.designworks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.ui.activity.BigPhotoActivity;
import com.pellebex.designcommon.Wait;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.DbManager;
import com.pellebex.designdatabase.model.db.gen.DesignHistoryEntityDao;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designlevel.ui.activity.NoteDrawerActivity;
import com.pellebex.designlevel.ui.activity.PanoramicRoomActivity;
import com.pellebex.designworks.databinding.ActivityDecorationWorkDetailBinding;
import com.pellebex.designworks.databinding.DialogDecorationDetailBinding;
import com.pellebex.designworks.databinding.ItemDecorationWorkDetailContentBinding;
import com.pellebex.designworks.ui.dialog.DecorationDetailDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A work's detail. */
@RunWith(RobolectricTestRunner.class)
public class DecorationWorkDetailActivityTest {
    /**
     * The first %s fills panorama_id and the second fills account_id; the open helpers pass them
     * in that order.
     */
    private static final String WORK = "{\"id\":\"101\",\"title\":\"Blue room\",\"uid\":\"7\",\"username\":\"Ann\",\"dig\":\"12\","
            + "\"imgurl\":\"http://127.0.0.1:1/w.png\",\"attention\":\"0\",\"plan_id\":\"0\",\"panorama_id\":\"%s\","
            + "\"account_id\":\"%s\",\"cg_chapterid\":\"0\",\"cg_infoid\":\"0\"}";

    private static DecorationWorkDetailActivity open(String panoramaId) {
        return open(panoramaId, "0");
    }

    private static DecorationWorkDetailActivity open(String panoramaId, String noteId) {
        return openWork(String.format(WORK, panoramaId, noteId));
    }

    private static DecorationWorkDetailActivity openWork(String json) {
        DecorationDto work = new Gson().fromJson(json, DecorationDto.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DecorationWorkDetailActivity.start(host, work, "30");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DecorationWorkDetailActivity.class, intent).setup().get();
    }

    /**
     * Idling a second first lets work the screen posts right after startup run before the menu
     * button is tapped; the second idle lets the menu dialog fragment attach so it can be found.
     */
    private static DialogDecorationDetailBinding menu(DecorationWorkDetailActivity activity) {
        ActivityDecorationWorkDetailBinding screen = Wait.binding(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.titleBar.ivRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), DecorationDetailDialog.class));
    }

    @Test
    public void commentsLikeCollectFollowAndTheViewIsStoredInTheHistory() {
        // User 9 is not the work's author, uid 7.
        Wait.login("9");
        DecorationWorkDetailActivity activity = open("0");
        ActivityDecorationWorkDetailBinding screen = Wait.binding(activity);
        assertTrue(Wait.until(() -> screen.recyclerView.getAdapter().getItemCount() == 2));
        // Opening the screen stores exactly one history row for pid 101 with this title.
        assertEquals(1, DbManager.getInstance().getDaoSession().getDesignHistoryEntityDao().queryBuilder()
                .where(DesignHistoryEntityDao.Properties.Pid.eq("101"), DesignHistoryEntityDao.Properties.Title.eq("Blue room")).count());

        // The edit button opens the reply input; the send then posts the comment for pid 101, and
        // a success toast follows.
        screen.replyLayout.btnEdit.performClick();
        screen.replyLayout.commentInput.setText("Lovely");
        screen.replyLayout.btnSend.performClick();
        assertTrue(Wait.request("/api/inset/photopostnew", "pid=101", "content=Lovely") != null);
        assertTrue(Wait.until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast())));

        // The like count goes from the template's 12 to 13 after the tap.
        screen.replyLayout.zanCount.performClick();
        assertTrue(Wait.until(() -> "13".equals(screen.replyLayout.zanCount.getText().toString())));
        screen.replyLayout.shouchang.performClick();
        assertTrue(Wait.until(() -> screen.replyLayout.shouchang.isSelected()));

        // The list starts below the title bar, not under it.
        assertTrue(screen.titleBar.getRoot().getBottom() <= screen.recyclerView.getTop());
        // The head row is read only after it is attached and has a height.
        assertTrue(Wait.until(() -> screen.recyclerView.getChildCount() > 0 && screen.recyclerView.getChildAt(0).getHeight() > 0));
        ItemDecorationWorkDetailContentBinding head = ItemDecorationWorkDetailContentBinding.bind(screen.recyclerView.getChildAt(0));
        assertEquals("Blue room", head.tvTitle.getText().toString());
        // Following sends post_attention to the author uid 7; the button text is then read again
        // from the list's current first child.
        head.followBtn.performClick();
        assertTrue(Wait.request("post_attention", "touid=7") != null);
        assertTrue(Wait.until(() -> "已关注".equals(ItemDecorationWorkDetailContentBinding.bind(screen.recyclerView.getChildAt(0)).followBtn.getText().toString())));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        // A work that no one liked yet: its like count is empty and still takes a tap.
        DecorationWorkDetailActivity activity = openWork(String.format(WORK, "0", "0").replace("\"dig\":\"12\"", "\"dig\":\"\""));
        ActivityDecorationWorkDetailBinding screen = Wait.binding(activity);
        // Sending with an empty input is refused with a toast.
        screen.replyLayout.btnSend.performClick();
        assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());
        // The empty dig value stays empty in the like count instead of becoming a number.
        assertEquals("", screen.replyLayout.zanCount.getText().toString());
        Ui.assertReachable(screen.replyLayout.zanCount);
    }

    @Test
    public void theOwnerSeesTheBigPhotoReopensTheWorkAndDeletesIt() {
        // User 7 matches the work's uid, so the owner actions are shown.
        Wait.login("7");
        DecorationWorkDetailActivity activity = open("0");
        // Save opens the big photo screen with the work's image url as the first entry of
        // imageUrls.
        menu(activity).tvSave.performClick();
        Intent photo = Wait.started();
        assertEquals(BigPhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/w.png", photo.getStringArrayListExtra("imageUrls").get(0));

        // With panorama and notebook ids both 0, edit reopens the work in the fixed designer and
        // passes the whole work as EXTRA_DECORATION.
        menu(activity).tvEdit.performClick();
        Intent design = Wait.started();
        assertEquals(FixedDesignActivity.class.getName(), design.getComponent().getClassName());
        assertEquals("101", ((DecorationDto) design.getParcelableExtra("EXTRA_DECORATION")).getId());

        // Deleting posts photodel for pid 101 and then finishes the screen.
        menu(activity).tvDelete.performClick();
        assertTrue(Wait.request("/api/inset/photodel", "pid=101") != null);
        assertTrue(Wait.until(activity::isFinishing));
    }

    @Test
    public void othersMayNeitherEditNorDeleteAndAPanoramaOrANotePageReopensInItsOwnDesigner() {
        Wait.login("9");
        DialogDecorationDetailBinding others = menu(open("0"));
        // For a viewer who is not the author, edit and delete are hidden rather than just
        // disabled.
        assertEquals(android.view.View.GONE, others.tvDelete.getVisibility());
        assertEquals(android.view.View.GONE, others.tvEdit.getVisibility());

        Wait.login("7");
        // A non-zero panorama id routes edit to the panoramic room designer.
        menu(open("5")).tvEdit.performClick();
        Intent design = Wait.started();
        assertEquals(PanoramicRoomActivity.class.getName(), design.getComponent().getClassName());

        // A notebook id of 501 with panorama 0 routes edit to the notebook page designer.
        menu(open("0", "501")).tvEdit.performClick();
        assertEquals(NoteDrawerActivity.class.getName(), Wait.started().getComponent().getClassName());
    }

    @Test
    public void aLaunchWithoutAWorkClosesWithAToast() {
        // An intent with no work extra; the screen finishes during setup and shows a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecorationWorkDetailActivity.class);
        DecorationWorkDetailActivity activity = Robolectric.buildActivity(DecorationWorkDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("图鉴不存在", ShadowToast.getTextOfLatestToast());
    }
}
