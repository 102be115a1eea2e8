/*
 * Tests the notebook edit dialog and the cover picker. The helpers open the notebook list screen
 * as user 7 through its start intent, wait for the edit dialog to show its two cover rows, or open
 * the cover screen of notebook 501. The tests create a notebook with a server cover or an album
 * picture, check the name and cover rules, and toggle privacy on an existing notebook opened
 * through an EDIT_NOTE event. They also follow a cover picked on the cover screen back into the
 * save request.
 */
package com.pellebex.designlevel.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.google.gson.Gson;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.designcommon.Wait;
import com.pellebex.designlevel.databinding.ActivitySelectCoverBinding;
import com.pellebex.designlevel.databinding.DialogEditNoteBinding;
import com.pellebex.designlevel.databinding.FragmentNoteBinding;
import com.pellebex.designlevel.databinding.ItemNoteCoverBinding;
import com.pellebex.designlevel.model.dto.NoteDto;
import com.pellebex.designlevel.ui.activity.SelectCoverActivity;
import com.pellebex.designlevel.ui.dialog.EditNoteDialog;
import com.pellebex.qmworkshop.ui.activity.NoteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Notebooks and their covers. */
@RunWith(RobolectricTestRunner.class)
public class NoteFragmentTest {

    /**
     * For tests that need only the activity, not its controller.
     */
    private static NoteListActivity open() {
        return screen().get();
    }

    /**
     * Returns the controller so a test can drive later lifecycle steps; the login comes first so
     * the screen starts as user 7.
     */
    private static ActivityController<NoteListActivity> screen() {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoteListActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(NoteListActivity.class, intent).setup();
    }

    /** The shown edit dialog, once its two covers (the add tile, the server's) arrived and its window laid their rows out. */
    private static DialogEditNoteBinding dialog(NoteListActivity activity) {
        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), EditNoteDialog.class) != null);
        DialogEditNoteBinding dialog = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), EditNoteDialog.class));
        assertTrue("the dialog's window lays out no rows of its covers",
                Wait.until(() -> dialog.recyclerView.getAdapter().getItemCount() == 2 && dialog.recyclerView.getChildCount() == 2));
        return dialog;
    }

    /** The cover screen of notebook 501 once its album tile and the server's cover are laid out. */
    private static SelectCoverActivity covers() {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectCoverActivity.start(host, "16", "501", 1);
        SelectCoverActivity cover = Robolectric.buildActivity(SelectCoverActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = ((ActivitySelectCoverBinding) Wait.binding(cover)).recyclerView.getRecyclerView();
        // The list is measured and laid out only after its two items arrive, so both children
        // exist for later clicks.
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return cover;
    }

    @Test
    public void aNewNotebookIsSavedWithItsNameCoverAndPrivacy() {
        NoteListActivity activity = open();
        FragmentNoteBinding screen = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), NoteFragment.class));
        screen.tvAdd.performClick();
        DialogEditNoteBinding dialog = dialog(activity);
        dialog.tvName.setText("Travel");
        // Tapping private is expected to make the save send public=0.
        dialog.tvPrivate.performClick();
        // Child 1 is the server's cover; child 0 is the add tile.
        dialog.recyclerView.getChildAt(1).performClick();
        dialog.tvAdd.performClick();
        String sent = Wait.request("/api/account/save", "title=Travel");
        // A server cover is sent as an http image url, and the request also carries cid=16.
        assertTrue(sent, sent.contains("public=0") && sent.contains("cid=16") && sent.contains("imgurl=http"));
        // After the save, the list of user 7 is requested again.
        assertTrue(Wait.request("/api/account/list", "uid=7") != null);
    }

    @Test
    public void aPictureFromTheAlbumBecomesTheNewNotebooksUploadedCover() throws Exception {
        ActivityController<NoteListActivity> screen = screen();
        NoteListActivity activity = screen.get();
        ((FragmentNoteBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), NoteFragment.class))).tvAdd.performClick();
        DialogEditNoteBinding dialog = dialog(activity);
        dialog.tvName.setText("Travel");
        // Item 0 is the add tile; its inner add area must be reachable, and tapping the tile
        // starts the album.
        View add = Ui.item(dialog.recyclerView, 0);
        Ui.assertReachable(add, ItemNoteCoverBinding.bind(add).llAdd);
        add.performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertNotNull(album);

        File picture = Ui.picture(activity.getCacheDir(), "cover.png");
        // Back from the album: the dialog starts again and asks for the covers, then the pick arrives.
        screen.pause().stop().restart();
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, Ui.albumAnswer(picture));
        screen.resume();
        // Three covers: the add tile, the server's cover and the picked file.
        assertTrue(Wait.until(() -> dialog.recyclerView.getAdapter().getItemCount() == 3));
        dialog.tvAdd.performClick();
        String sent = Wait.request("/api/account/save", "title=Travel");
        assertNotNull(sent);
        // An album cover is sent as an attached file named after the picture, with the imgurl
        // value left empty.
        assertTrue(sent, sent.contains("attach=<cover.png") && sent.contains("imgurl=,"));
    }

    @Test
    public void aNotebookNeedsANameAndACover() {
        NoteListActivity activity = open();
        ((FragmentNoteBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), NoteFragment.class))).tvAdd.performClick();
        DialogEditNoteBinding dialog = dialog(activity);
        // With no name the first check fails; with a name but no cover picked, the second one
        // fails.
        dialog.tvAdd.performClick();
        assertEquals("请输入手帐本名称", ShadowToast.getTextOfLatestToast());
        dialog.tvName.setText("Travel");
        // Lets pending main-thread work run after the text change, before the second tap.
        Wait.pause();
        dialog.tvAdd.performClick();
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        // Neither refused tap may send a save request.
        assertNull(Wait.request("/api/account/save"));
    }

    @Test
    public void makingANotebookPrivateSendsItAsNotPublic() {
        NoteListActivity activity = open();
        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), NoteFragment.class) != null);
        // Posting EDIT_NOTE with notebook 501, public 1, opens the edit dialog for that notebook,
        // as the add button does for a new one.
        EventManager.post(new Event("EDIT_NOTE", new Gson().fromJson("{\"id\":\"501\",\"cid\":\"16\",\"title\":\"Diary\",\"public\":\"1\"}", NoteDto.class)));
        DialogEditNoteBinding dialog = dialog(activity);
        // For an existing notebook the private toggle saves on its own, with no confirm tap.
        dialog.tvPrivate.performClick();
        String sent = Wait.request("/api/account/save", "id=501");
        assertTrue(sent, sent.contains("public=0"));
    }

    @Test
    public void aCoverPickedFromTheServerListReachesTheShownNotebook() {
        NoteListActivity activity = open();
        // The event waits until the page fragment has a current note, the notebook the returned
        // cover is expected to reach.
        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), NotePageFragment.class) != null
                && Wait.fragment(activity.getSupportFragmentManager(), NotePageFragment.class).getCurrentNote() != null);
        EventManager.post(new Event("EDIT_NOTE", new Gson().fromJson("{\"id\":\"501\",\"cid\":\"16\",\"title\":\"Diary\",\"public\":\"1\"}", NoteDto.class)));
        // tvAll leaves the dialog for the full cover screen; its intent is reused below to build
        // that screen and to deliver its result.
        dialog(activity).tvAll.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCoverActivity.class.getName(), pick.getComponent().getClassName());

        SelectCoverActivity cover = Robolectric.buildActivity(SelectCoverActivity.class, pick).setup().get();
        RecyclerView list = ((com.pellebex.designlevel.databinding.ActivitySelectCoverBinding) Wait.binding(cover)).recyclerView.getRecyclerView();
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Child 1 is the server's cover and child 0 the album tile; the title bar's right button
        // confirms the choice.
        list.getChildAt(1).performClick();
        cover.findViewById(com.cybetix.mvp.R.id.tvRight).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cover).getResultCode());

        // Delivers the cover screen's result intent to the list activity under the original
        // request, which is expected to save notebook 501 with the server cover's path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(cover).getResultIntent());
        String sent = Wait.request("/api/account/save", "id=501");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("files/img/bg.png"));
    }

    @Test
    public void aPictureFromTheAlbumIsTheCoverTheCoverScreenReturns() throws Exception {
        // The cover list's child 0 is the album tile, tapped before the album's answer is
        // delivered.
        SelectCoverActivity cover = covers();
        ((ActivitySelectCoverBinding) Wait.binding(cover)).recyclerView.getRecyclerView().getChildAt(0).performClick();
        File picture = Ui.picture(cover.getCacheDir(), "cover.png");
        // the album's answer to the screen's request (code 1); the picker itself may skip an open
        // that follows another within 0.8 s
        shadowOf(cover).callOnActivityResult(1, Activity.RESULT_OK, Ui.albumAnswer(picture));
        cover.findViewById(com.cybetix.mvp.R.id.tvRight).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cover).getResultCode());
        // The confirmed result carries the picked file's path in EXTRA_COVER.
        assertEquals(picture.getPath(), shadowOf(cover).getResultIntent().getStringExtra("EXTRA_COVER"));
    }
}
