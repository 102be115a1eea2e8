/*
 * Exercises the notebook page editor, NoteDrawerActivity, under Robolectric. Each flow logs in and
 * starts the editor from a host activity's recorded intent. It then taps the editor's tabs and
 * waits through the Wait helpers for fragments, dialogs, lists and server requests before
 * asserting on the drawer view or on the sent request. The flows cover building and saving a page,
 * reopening the editor from a template, and the drawing mode that each paint material sets. They
 * also check that recreated editor and template screens hold one of each panel fragment.
 */
package com.pellebex.designlevel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.drawerlib.DrawerView;
import com.google.gson.Gson;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.databinding.DialogConfirmBinding;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.designcommon.Wait;
import com.pellebex.designlevel.databinding.ActivityNoteDrawerBinding;
import com.pellebex.designlevel.databinding.DialogDesignWorkBinding;
import com.pellebex.designlevel.databinding.DialogSaveNoteWorkBinding;
import com.pellebex.designlevel.databinding.FragmentNoteBackgroundBinding;
import com.pellebex.designlevel.databinding.FragmentNotePaintBinding;
import com.pellebex.designlevel.databinding.FragmentNoteTemplateBinding;
import com.pellebex.designlevel.databinding.FragmentSubNoteMatterBinding;
import com.pellebex.designlevel.ui.dialog.DesignWorkClassifyDialog;
import com.pellebex.designlevel.ui.dialog.SaveNoteWorkDialog;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.ui.fragment.NoteBackgroundFragment;
import com.pellebex.designlevel.ui.fragment.NotePaintFragment;
import com.pellebex.designlevel.ui.fragment.NoteTemplateFragment;
import com.pellebex.designlevel.ui.fragment.SubNoteMatterFragment;
import com.pellebex.designlevel.ui.fragment.font.FontFragment;
import com.pellebex.designlevel.ui.fragment.paint.PaintPageColorFragment;
import com.pellebex.designworks.databinding.DialogBuyDecorationBinding;
import com.pellebex.designworks.ui.dialog.BuyDecorationDialog;
import com.pellebex.designworks.ui.fragment.DecorationWorksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page editor of a notebook: a background, a material, saved into the notebook. */
@RunWith(RobolectricTestRunner.class)
public class NoteDrawerActivityTest {

    /** The list of a page in the editor's pagers once its items have come and the window has laid them out. */
    private static RecyclerView laidOut(RecyclerView list, int count) {
        // The condition needs the adapter set, exactly count items and exactly count child views,
        // so once it holds every getChildAt index below count is a laid out row. On timeout the
        // assertion fails with its message instead of handing back a list whose rows are missing.
        assertTrue("the window lays out no rows of the list",
                Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count));
        return list;
    }

    private static NoteDrawerActivity open() {
        Wait.login("7");
        // The account info is stored before the editor is built, so it is already present while
        // the editor sets up and later when the material is bought.
        AccountInfoManager.getInstance().saveAccountInfo(new Gson().fromJson("{\"uid\":\"7\",\"jinbi\":\"100\"}", UserInfo.class));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The second argument, 501, is what the later save request must carry as account_id.
        NoteDrawerActivity.start(host, "12", "501");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // setup drives the editor through create, start and resume, so it is resumed and visible
        // when open returns.
        NoteDrawerActivity activity = Robolectric.buildActivity(NoteDrawerActivity.class, intent).setup().get();
        return activity;
    }

    @Test
    public void aNewPageGetsABackgroundAndAMaterialAndIsSavedIntoItsNotebook() {
        NoteDrawerActivity activity = open();
        ActivityNoteDrawerBinding screen = Wait.binding(activity);
        assertNotNull(Wait.request("/api/inset/class"));

        screen.tvBackground.performClick();
        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), NoteBackgroundFragment.class) != null);
        RecyclerView backgrounds = laidOut(((FragmentNoteBackgroundBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(),
                NoteBackgroundFragment.class))).recyclerView.getRecyclerView(), 5);
        Ui.assertReachable(screen.ivSave, screen.viewPager, backgrounds, backgrounds.getChildAt(4));
        // The tap is judged by the image request it causes rather than by the drawer's items.
        backgrounds.getChildAt(1).performClick();
        assertNotNull(Wait.request("/files/img/bg.png"));

        Wait.pause();
        screen.tvTags.performClick();
        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), SubNoteMatterFragment.class) != null);
        RecyclerView matters = laidOut(((FragmentSubNoteMatterBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(),
                SubNoteMatterFragment.class))).recyclerView.getRecyclerView(), 4);
        Ui.assertReachable(screen.viewPager2, matters, matters.getChildAt(3));
        matters.getChildAt(1).performClick();
        // Row 1 is a material that has to be bought first: the tap opens BuyDecorationDialog, and
        // only after flBuy does the drawer hold one item.
        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), BuyDecorationDialog.class) != null);
        ((DialogBuyDecorationBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), BuyDecorationDialog.class))).flBuy.performClick();
        assertTrue(Wait.until(() -> screen.drawer.getAllItems().size() == 1));

        screen.ivConfirm.performClick();
        // ivConfirm only opens SaveNoteWorkDialog; the save is sent from that dialog once a
        // classify is picked and a name entered.
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), SaveNoteWorkDialog.class) != null));
        DialogSaveNoteWorkBinding save = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), SaveNoteWorkDialog.class));
        save.tvSelectClassify.performClick();
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), DesignWorkClassifyDialog.class) != null));
        RecyclerView classifies = ((DialogDesignWorkBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), DesignWorkClassifyDialog.class))).recyclerView;
        // The classify list is laid out by hand rather than through laidOut, which gives it child
        // views at once so row 0 can be tapped.
        classifies.measure(0, 0);
        classifies.layout(0, 0, 800, 800);
        classifies.getChildAt(0).performClick();
        save.inputName.setText("Monday");
        save.sure.performClick();
        String sent = Wait.request("/api/inset/photosave", "title=Monday");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("account_id=501") && sent.contains("attach=<"));
        // This counts split pieces. A body holding addr[]= twice, such as a&addr[]=x&addr[]=y,
        // splits into three pieces, so the count is 2. That matches the background and the one
        // material placed above.
        assertEquals(2, sent.split("addr\\[\\]=").length - 1);
    }

    @Test
    public void aChosenTemplateReopensTheEditorWithIt() {
        NoteDrawerActivity activity = open();
        // This request comes from opening the editor alone, before any tab is tapped.
        assertNotNull(Wait.request("/api/inset/photoclass"));
        ((ActivityNoteDrawerBinding) Wait.binding(activity)).tvTemplate.performClick();
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), NoteTemplateFragment.class) != null));
        NoteTemplateFragment page = Wait.fragment(activity.getSupportFragmentManager(), NoteTemplateFragment.class);
        laidOut(((FragmentNoteTemplateBinding) Wait.binding(page)).recyclerView.getRecyclerView(), 2).getChildAt(1).performClick();
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), ConfirmDialog.class) != null));
        ConfirmDialog confirm = Wait.fragment(activity.getSupportFragmentManager(), ConfirmDialog.class);
        ((DialogConfirmBinding) Wait.binding(confirm)).tvNegative.performClick();

        // The new intent names NoteDrawerActivity again, so a template is applied by restarting
        // the editor with it as EXTRA_DECORATION.
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteDrawerActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("Red room", ((DecorationDto) again.getParcelableExtra("EXTRA_DECORATION")).getTitle());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedEditorHoldsOneColourAndOneFontPanel() {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoteDrawerActivity.start(host, "12", "501");
        // recreate tears the activity down and builds it again, as on a configuration change. The
        // counts below then show that the restored fragment manager keeps a single colour panel
        // and a single font panel.
        NoteDrawerActivity activity = Robolectric.buildActivity(NoteDrawerActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PaintPageColorFragment).count());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FontFragment).count());
    }

    @Test
    public void aRecreatedTemplateScreenHoldsOneWorksList() {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateActivity.start(host);
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().recreate().get();
        // Like the editor check above, but for TemplateActivity: after recreation exactly one
        // DecorationWorksFragment remains.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DecorationWorksFragment).count());
    }

    @Test
    public void eachKindOfPaintMaterialSetsItsOwnTool() {
        NoteDrawerActivity activity = open();
        ActivityNoteDrawerBinding screen = Wait.binding(activity);
        assertNotNull(Wait.request("/api/account/matterclass"));
        screen.tvPaint.performClick();
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), NotePaintFragment.class) != null));
        // Opening the paint tab sends a material list request with cid=3 before the five rows are
        // waited for.
        assertNotNull(Wait.request("/api/account/matterlist", "cid=3"));
        RecyclerView paints = laidOut(((FragmentNotePaintBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(),
                NotePaintFragment.class))).recyclerView.getRecyclerView(), 5);

        // Rows 0, 1, 3 and 4 each switch the drawer's draw mode, to paint, tape, paint pattern and
        // pattern in that order, and paint also turns drawing on.
        paints.getChildAt(0).performClick();
        assertTrue(Wait.until(() -> screen.drawer.getDrawMode() == DrawerView.DrawMode.PAINT));
        assertTrue(screen.drawer.isDrawEnable());
        Wait.pause();
        paints.getChildAt(1).performClick();
        assertTrue(Wait.until(() -> screen.drawer.getDrawMode() == DrawerView.DrawMode.TAPE));
        Wait.pause();
        paints.getChildAt(3).performClick();
        assertTrue(Wait.until(() -> screen.drawer.getDrawMode() == DrawerView.DrawMode.PAINT_PATTERN));
        Wait.pause();
        paints.getChildAt(4).performClick();
        assertTrue(Wait.until(() -> screen.drawer.getDrawMode() == DrawerView.DrawMode.PATTERN));
        Wait.pause();
        // Row 2 is tapped last and changes no mode. It places one item, whose data is the material
        // with mid 63.
        paints.getChildAt(2).performClick();
        assertTrue(Wait.until(() -> screen.drawer.getAllItems().size() == 1));
        assertEquals("63", ((DecorationDto) screen.drawer.getAllItems().get(0).getData()).getMid());
    }
}
