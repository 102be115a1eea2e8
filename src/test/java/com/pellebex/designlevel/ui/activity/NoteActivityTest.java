/*
 * Walks one notebook through the page list screen under Robolectric. A plain host activity calls
 * NoteActivity.start, and the intent it records builds the real screen. The test then checks the
 * list request for each category, opens a listed page in NoteDrawerActivity, and on the plan
 * category opens the editor for a new page.
 */
package com.pellebex.designlevel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellebex.designcommon.Wait;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.databinding.ActivityNoteBinding;
import com.pellebex.designlevel.model.dto.NoteDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A notebook's pages by category, each opened in the page editor, and a new page added. */
@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {

    @Test
    public void aNotebookListsItsPagesByCategoryAndOpensThemInTheEditor() {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoteActivity.start(host, new Gson().fromJson("{\"id\":\"501\",\"cid\":\"16\",\"title\":\"Diary\"}", NoteDto.class));
        // start only records the intent on the host's shadow; building from that intent runs the
        // screen with note id 501.
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ActivityNoteBinding screen = Wait.binding(activity);
        String sent = Wait.request("/api/inset/photolist", "account_id=501");
        // The request must carry cid=12, not the notebook's own 16, and the sent text doubles as
        // the failure message.
        assertTrue(sent, sent != null && sent.contains("cid=12"));

        screen.tvEdit.performClick();
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        RecyclerView pages = screen.recyclerView.getRecyclerView();
        assertTrue(Wait.until(() -> pages.getAdapter().getItemCount() == 3));
        // Rows exist as child views only after a measure and layout pass, so getChildAt(2) depends
        // on these two calls.
        pages.measure(0, 0);
        pages.layout(0, 0, 1000, 1000);
        pages.getChildAt(2).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteDrawerActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Red room", ((DecorationDto) edit.getParcelableExtra("EXTRA_DECORATION")).getTitle());
        assertEquals("501", edit.getStringExtra("EXTRA_NOTE_ID"));

        Wait.pause();
        screen.tvPlan.performClick();
        assertNotNull(Wait.request("/api/inset/photolist", "account_id=501", "cid=13"));
        Wait.pause();
        // On this category row 0 opens the editor with no decoration and cid 13, which makes it
        // the entry for adding a page.
        pages.getChildAt(0).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertNull(add.getParcelableExtra("EXTRA_DECORATION"));
        assertEquals("13", add.getStringExtra("EXTRA_CID"));
    }
}
