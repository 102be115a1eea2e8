/*
 * Drives NoteListActivity under Robolectric and checks its note panel: the notebook tabs and
 * banner, the rules a new notebook must pass, and that recreation leaves a single panel. The first
 * two tests call open first, because it builds the activity and stores the NoteFragment in mNotes.
 * The tests then reach child fragments and the edit dialog through that field. Data that arrives
 * after setup is checked through Wait.until before any assertion reads it.
 */
package com.pellebex.qmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.appqmworkshop.Ui;
import com.pellebex.designlevel.databinding.DialogEditNoteBinding;
import com.pellebex.designlevel.databinding.FragmentNoteBinding;
import com.pellebex.designlevel.databinding.FragmentNotePageBinding;
import com.pellebex.designlevel.databinding.ItemNoteImageBinding;
import com.pellebex.designlevel.model.dto.NoteDto;
import com.pellebex.designlevel.ui.dialog.EditNoteDialog;
import com.pellebex.designlevel.ui.fragment.NoteFragment;
import com.pellebex.designlevel.ui.fragment.NotePageFragment;
import com.pellebex.qmworkshop.Wait;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The notes list, the user's notebooks in a private and a shared page. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class NoteListActivityTest {

    /**
     * Set only by open and null until then, so any test that reads it must call open first.
     */
    private NoteFragment mNotes;

    /**
     * Prepares user 100 and calls Wait.listen before the activity is built, then takes the first
     * NoteFragment among the activity's fragments. The Optional's get() throws if no such fragment
     * was added.
     */
    private FragmentNoteBinding open() {
        Wait.user("100", false);
        Wait.listen();
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class)).setup().get();
        mNotes = (NoteFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NoteFragment).findFirst().get();
        return Wait.binding(mNotes);
    }

    @Test
    public void showsTheNotebooks() {
        FragmentNoteBinding notes = open();
        assertEquals(2, notes.tabLayout.getTabCount());
        assertTrue(Wait.sent("POST /api/account/list"));
        // Only the first NotePageFragment found is inspected; the notebooks are shown in its
        // banner.
        Fragment page = mNotes.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotePageFragment).findFirst().get();
        Banner<?, ?> banner = ((FragmentNotePageBinding) Wait.binding(page)).banner;
        // The adapter is cast so that getRealCount and getRealData can read the notebooks handed
        // to the banner.
        BannerAdapter<NoteDto, ?> books = (BannerAdapter<NoteDto, ?>) banner.getAdapter();
        assertTrue(Wait.until(() -> books.getRealCount() == 2));
        // ViewPager2 keeps its pages in a RecyclerView at child 0, which is where the holder for
        // the current item is looked up.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The holder for the current item may not be laid out yet, so the test waits for it before
        // binding; binding at once would dereference a null holder.
        assertTrue(Wait.until(() -> pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null));
        Ui.assertReachable(ItemNoteImageBinding.bind(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView).ivShare);
        assertEquals("My first notebook", books.getRealData(0).getTitle());
    }

    @Test
    public void aNewNotebookNeedsANameAndACover() {
        // The add tile opens the dialog under the tag editNote in the fragment's child manager,
        // which is where the next line looks for it.
        Wait.click(open().tvAdd);
        EditNoteDialog dialog = (EditNoteDialog) mNotes.getChildFragmentManager().findFragmentByTag("editNote");
        DialogEditNoteBinding edit = Wait.binding(dialog);
        // The server's covers (the add tile and one cover, none picked) come first.
        assertTrue(Wait.until(() -> edit.recyclerView.getAdapter().getItemCount() == 2));
        // The name is checked before the cover: with no name the name toast appears, and once a
        // name is set the same click gives the cover toast.
        Wait.click(edit.tvAdd);
        assertEquals("请输入手帐本名称", ShadowToast.getTextOfLatestToast());
        edit.tvName.setText("Recipes");
        Wait.click(edit.tvAdd);
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        // After both refusals the dialog is still showing and no save request has gone out.
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(Wait.sent("/api/account/save"));
    }

    @Test
    public void aRecreatedNotesListHoldsOneNotePanel() {
        // No Wait.listen call here, because this test only counts fragments after recreate().
        Wait.user("100", false);
        ActivityController<NoteListActivity> screen = Robolectric.buildActivity(NoteListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class)).setup().recreate();
        // Exactly one NoteFragment must survive recreation; a second one would mean a restored
        // panel and a newly added panel side by side.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NoteFragment).count());
    }
}
