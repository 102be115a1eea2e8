/*
 * Drives the designer screen end to end against the test server's request log. designer logs in
 * user 7, stores an account with the given gold and no other coin, and starts FixedDesignActivity
 * from a bare host with classify cid 12 and an optional task. It returns the controller before
 * setup so a test can change the orientation first; open sets it up with task pid 301. decorations
 * waits for the material list's four rows: row 1 is bought with gold, row 2 is unlocked by an ad
 * and row 3 by a share. Requests are matched with Wait.request, which removes each line it
 * returns, and dialogs are reached through Wait.fragment and Wait.binding.
 */
package com.pellebex.designlevel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.drawerlib.item.BitmapItem;
import com.cybetix.moduleimage.pictureselector.PictureSelectorUtil;
import com.google.gson.Gson;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.dialog.AdvertisementDialog;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.databinding.DialogAdvertisementBinding;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.designcommon.Wait;
import com.pellebex.designcommon.drawer.DesignTextItem;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.databinding.ActivityFixedDesignBinding;
import com.pellebex.designlevel.databinding.FragmentFontColorBinding;
import com.pellebex.designlevel.databinding.FragmentFontInputBinding;
import com.pellebex.designlevel.databinding.FragmentFontSettingsBinding;
import com.pellebex.designlevel.databinding.FragmentLayerBinding;
import com.pellebex.designlevel.databinding.FragmentSubDesignBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.ui.dialog.DesignWorkClassifyDialog;
import com.pellebex.designlevel.ui.fragment.LayerFragment;
import com.pellebex.designlevel.ui.fragment.SubDesignFragment;
import com.pellebex.designlevel.ui.fragment.font.FontColorFragment;
import com.pellebex.designlevel.ui.fragment.font.FontInputFragment;
import com.pellebex.designlevel.ui.fragment.font.FontSettingsFragment;
import com.pellebex.designworks.databinding.DialogBuyDecorationBinding;
import com.pellebex.designworks.databinding.DialogChallengeSuccessBinding;
import com.pellebex.designworks.databinding.DialogSaveDecorationWorkBinding;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.ui.dialog.BuyDecorationDialog;
import com.pellebex.designworks.ui.dialog.ChallengeSuccessDialog;
import com.pellebex.designworks.ui.dialog.SaveDecorationWorkDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The designer: background, decorations bought with gold or unlocked by an ad or a share, text, the draft, save and upload, a finished task. */
@RunWith(RobolectricTestRunner.class)
public class FixedDesignActivityTest {

    /**
     * A task with pid 301, the id that the doing, save and gain requests carry below.
     */
    private static FixedDesignActivity open(String gold) {
        return designer(gold, new Gson().fromJson("{\"pid\":\"301\",\"name\":\"Design a room\"}", GameDataBean.class)).setup().get();
    }

    /**
     * Returns the controller without setup, so a caller can change it before the screen is
     * created, as the landscape test does.
     */
    private static ActivityController<FixedDesignActivity> designer(String gold, GameDataBean task) {
        Wait.login("7");
        // jinbi holds the gold: 100 is enough to buy the chair and 0 is not, as the two tests
        // show.
        UserInfo user = new Gson().fromJson("{\"uid\":\"7\",\"jinbi\":\"" + gold + "\",\"darenbi\":\"0\"}", UserInfo.class);
        AccountInfoManager.getInstance().saveAccountInfo(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FixedDesignActivity.start(host, new Gson().fromJson("{\"cid\":\"12\",\"name\":\"Stickers\"}", DesignClassifyDto.class), task);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(FixedDesignActivity.class, intent);
    }

    private static void buyChair(FixedDesignActivity activity) {
        // Row 1 is the decoration whose purchase sends mid=202.
        decorations(activity).getChildAt(1).performClick();
        // The buy dialog may open after the click returns, so it is waited for before its buy
        // button is tapped.
        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), BuyDecorationDialog.class) != null);
        ((DialogBuyDecorationBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), BuyDecorationDialog.class))).flBuy.performClick();
    }

    /** Types words on the font panel's input page and confirms them, which adds them as a text item. */
    private static void addText(FixedDesignActivity activity, String words) {
        ((ActivityFixedDesignBinding) Wait.binding(activity)).Drawer.onTouchEmpty();
        FragmentFontInputBinding input = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), FontInputFragment.class));
        input.etInput.setText(words);
        // The new item may not appear at once, so callers wait for the drawer's item count to
        // grow.
        input.ivFontConfirm.performClick();
    }

    private static RecyclerView decorations(FixedDesignActivity activity) {
        SubDesignFragment page = Wait.fragment(activity.getSupportFragmentManager(), SubDesignFragment.class);
        // The list sits inside the panel's own wrapper view, hence getRecyclerView.
        RecyclerView list = ((FragmentSubDesignBinding) Wait.binding(page)).recyclerView.getRecyclerView();
        // laid out by the window, in the material panel's pager
        assertTrue("the window lays out no rows of the list",
                Wait.until(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 2));
        // Returned once the adapter holds four rows and at least three are laid out, so callers
        // can click rows by index.
        return list;
    }

    @Test
    public void aTaskDesignGetsItsBackgroundABoughtDecorationIsSavedAndTheTaskIsFinished() {
        FixedDesignActivity activity = open("100");
        ActivityFixedDesignBinding screen = Wait.binding(activity);
        // Opening a task design first reports the task as in progress.
        assertTrue(Wait.request("/api/insetplan/doing", "pid=301") != null);
        Ui.assertReachable(screen.tvComplete, screen.tvUndo, decorations(activity));
        // The background image is fetched from the test server after the screen opens.
        assertTrue(Wait.request("/files/img/bg.png") != null);

        buyChair(activity);
        // Buying sends mid 202, the chair's id.
        assertTrue(Wait.request("/api/inset/pay", "mid=202") != null);
        assertTrue(Wait.until(() -> screen.Drawer.getAllItems().size() == 1));
        assertEquals(20, ((BitmapItem<?>) screen.Drawer.getAllItems().get(0)).getBitmap().getWidth());

        addText(activity, "Hello,room");
        // The text becomes the drawer's second item, after the chair.
        assertTrue(Wait.until(() -> screen.Drawer.getAllItems().size() == 2));

        // Complete opens the save dialog, which gets a classify and a name before sure is tapped.
        screen.tvComplete.performClick();
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), SaveDecorationWorkDialog.class) != null));
        DialogSaveDecorationWorkBinding save = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), SaveDecorationWorkDialog.class));
        save.tvSelectClassify.performClick();
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), DesignWorkClassifyDialog.class) != null));
        RecyclerView classifies = ((com.pellebex.designlevel.databinding.DialogDesignWorkBinding)
                Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), DesignWorkClassifyDialog.class))).recyclerView;
        // No window lays out this dialog's list, so it is measured and laid out by hand before row
        // 0 can be clicked.
        classifies.measure(0, 0);
        classifies.layout(0, 0, 800, 800);
        classifies.getChildAt(0).performClick();
        save.inputName.setText("My room");
        save.sure.performClick();

        // The save request is found by its title; the checks below read its form fields.
        String sent = Wait.request("/api/inset/photosave", "title=My room");
        assertNotNull(sent);
        // plan_id carries the task's pid 301.
        assertTrue(sent, sent.contains("cid=1") && sent.contains("plan_id=301") && sent.contains("attach=<"));
        assertTrue(sent, sent.contains("addr[]=202") && sent.contains("Hello"));
        // the text's record has as many fields as the background's: the words are one of them
        Matcher background = Pattern.compile("addr\\[\\]=(201,\\S*)").matcher(sent);
        // The words contain a comma, which is also the field separator, so the pattern accepts any
        // one character in its place; the count check then catches a comma that split the words
        // into two fields.
        Matcher text = Pattern.compile("addr\\[\\]=(\\S*,Hello.room,\\S*)").matcher(sent);
        assertTrue(sent, background.find() && text.find());
        assertEquals(sent, background.group(1).split(",").length, text.group(1).split(",").length);
        // Finishing the task claims it along with the decoration used, mid 202.
        assertTrue(Wait.request("/api/insetplan/gain", "pid=301", "mid[]=202") != null);
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), ChallengeSuccessDialog.class) != null));
        DialogChallengeSuccessBinding success = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), ChallengeSuccessDialog.class));
        assertEquals("获取到25金币", success.tvGold.getText().toString());
    }

    @Test
    public void withoutGoldTheDecorationIsNotBoughtAndRechargeIsOffered() {
        // With no gold, the buy tap should offer a recharge instead of paying.
        FixedDesignActivity activity = open("0");
        buyChair(activity);
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), ConfirmDialog.class) != null));
        // Wait.request waits its full 5 s here and returns null, which shows that no pay request
        // was logged.
        assertEquals(null, Wait.request("/api/inset/pay"));
        assertEquals(0, ((ActivityFixedDesignBinding) Wait.binding(activity)).Drawer.getAllItems().size());
    }

    @Test
    public void anAdUnlocksItsDecorationAndAShareAsksForTheInvitationCard() {
        FixedDesignActivity activity = open("100");
        RecyclerView list = decorations(activity);
        // Row 2 is the ad-unlocked decoration.
        list.getChildAt(2).performClick();
        // A condition that is already true only idles the main looper, which is enough for the ad
        // dialog to be attached.
        Wait.until(() -> true);
        ((DialogAdvertisementBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), AdvertisementDialog.class))).ivClose.performClick();
        // Closing the ad unlocks the decoration: a pay request with adfree=1 and mid 203.
        assertTrue(Wait.request("/api/inset/pay", "adfree=1", "mid=203") != null);
        assertTrue(Wait.until(() -> ((ActivityFixedDesignBinding) Wait.binding(activity)).Drawer.getAllItems().size() == 1));

        list.getChildAt(3).performClick();
        // Row 3 is unlocked by sharing; the test stops at the share request.
        assertTrue(Wait.request("/api/inset/share") != null);
    }

    @Test
    public void anUnsavedNewDesignComesBackFromTheDraft() {
        // No task, so this is a new design.
        ActivityController<FixedDesignActivity> first = designer("100", null).setup();
        buyChair(first.get());
        assertTrue(Wait.until(() -> ((ActivityFixedDesignBinding) Wait.binding(first.get())).Drawer.getAllItems().size() == 1));
        // Destroyed without saving; the draft must survive this.
        first.pause().stop().destroy();

        // A second screen for the same user and again with no task reads the draft back.
        ActivityFixedDesignBinding again = Wait.binding(designer("100", null).setup().get());
        assertTrue(Wait.until(() -> again.Drawer.getAllItems().size() == 1));
        // The restored item is the chair, mid 202.
        assertEquals("202", ((DecorationDto) again.Drawer.getAllItems().get(0).getData()).getMid());
    }

    private static FixedDesignActivity withTwoItems(FixedDesignActivity activity) {
        ActivityFixedDesignBinding screen = Wait.binding(activity);
        buyChair(activity);
        assertTrue(Wait.until(() -> screen.Drawer.getAllItems().size() == 1));
        // Clicks guard against double taps, so the clock moves on before the next tap.
        Wait.pause();
        decorations(activity).getChildAt(2).performClick();
        // Only idles the main looper, so the ad dialog is attached before its close button is
        // read.
        Wait.until(() -> true);
        ((DialogAdvertisementBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), AdvertisementDialog.class))).ivClose.performClick();
        assertTrue(Wait.until(() -> screen.Drawer.getAllItems().size() == 2));
        return activity;
    }

    @Test
    public void theLayerPageListsTheItemsTopFirstATapSelectsOneAndADragSwapsTheirLayers() throws Exception {
        FixedDesignActivity activity = withTwoItems(open("100"));
        ActivityFixedDesignBinding screen = Wait.binding(activity);
        assertEquals("图层", screen.tabLayout.getTabAt(1).getText().toString());
        screen.tvImages.performClick();
        // Tapping tvImages pins the screen to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        LayerFragment page = Wait.fragment(activity.getSupportFragmentManager(), LayerFragment.class);
        RecyclerView layers = ((FragmentLayerBinding) Wait.binding(page)).recyclerView;
        assertTrue(Wait.until(() -> layers.getAdapter().getItemCount() == 2));
        // No window lays out this list, so it is measured and laid out by hand.
        layers.measure(0, 0);
        layers.layout(0, 0, 1000, 1000);
        // getLayerItems lists the top item first, so top must hold the higher layer number.
        DecorationDto top = activity.getLayerItems().get(0), below = activity.getLayerItems().get(1);
        int topLayer = top.getItem().getLayer(), belowLayer = below.getItem().getLayer();
        assertTrue(topLayer > belowLayer);
        // Tapping row 1 selects the lower item on the canvas.
        layers.getChildAt(1).performClick();
        assertEquals(below.getItem(), screen.Drawer.getSelectedItem());

        // The drag is simulated by calling the touch helper's callback directly, reached by
        // reflection through the private fields mItemTouchHelper and mCallback.
        Field helper = LayerFragment.class.getDeclaredField("mItemTouchHelper");
        helper.setAccessible(true);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper.get(page))).onMove(layers,
                layers.getChildViewHolder(layers.getChildAt(0)), layers.getChildViewHolder(layers.getChildAt(1)));
        // Moving row 0 onto row 1 swaps the two items' layer numbers.
        assertEquals(belowLayer, top.getItem().getLayer());
        assertEquals(topLayer, below.getItem().getLayer());
        // The selection stays on the same item through the swap.
        assertEquals(below.getItem(), screen.Drawer.getSelectedItem());
    }

    @Test
    @Config(qualifiers = "w800dp-h360dp-land-xhdpi")
    public void recreatedInLandscapeItsLayerGridListsTheItemsTopFirstAndATapSelectsOne() {
        // The orientation is set on the controller's activity before setup, so the screen is
        // created in landscape, matching the landscape qualifiers.
        ActivityController<FixedDesignActivity> turned = designer("100", null);
        turned.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        FixedDesignActivity activity = withTwoItems(turned.setup().get());
        ActivityFixedDesignBinding screen = Wait.binding(activity);
        // In landscape there is no layer page fragment; the layer list belongs to the screen
        // itself.
        assertEquals(null, Wait.fragment(activity.getSupportFragmentManager(), LayerFragment.class));
        Wait.pause();
        // The first tap hides the list, and the second shows it again with the back label.
        screen.tvMoveLayer.performClick();
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        Wait.pause();
        screen.tvMoveLayer.performClick();
        assertEquals("返回", screen.tvMoveLayer.getText().toString());
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        RecyclerView layers = screen.recyclerView;
        // laid out by the landscape window
        assertTrue(Wait.until(() -> layers.getAdapter().getItemCount() == 2 && layers.getChildCount() == 2));
        Ui.assertReachable(screen.tvComplete, screen.tvUndo, layers, layers.getChildAt(1));
        assertTrue(activity.getLayerItems().get(0).getItem().getLayer() > activity.getLayerItems().get(1).getItem().getLayer());
        // Tapping row 1 selects the lower item, as on the portrait page.
        layers.getChildAt(1).performClick();
        assertEquals(activity.getLayerItems().get(1).getItem(), screen.Drawer.getSelectedItem());

        // The added text becomes the selected item, which the font settings then act on.
        addText(activity, "Hello");
        assertTrue(Wait.until(() -> screen.Drawer.getSelectedItem() instanceof DesignTextItem));
        screen.ivFontSettings.performClick();
        FragmentFontSettingsBinding settings = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), FontSettingsFragment.class));
        Ui.assertReachable(screen.ivFontSettings, settings.tvFontBold, settings.tvFontShadow);
        // Bold is applied to the selected text item.
        settings.tvFontBold.performClick();
        assertTrue(((DesignTextItem) screen.Drawer.getSelectedItem()).isBold());
    }

    @Test
    public void anOwnPictureFromTheAlbumIsUploadedAndPlaced() throws Exception {
        FixedDesignActivity activity = open("100");
        ActivityFixedDesignBinding screen = Wait.binding(activity);
        decorations(activity);
        int before = screen.Drawer.getAllItems().size();
        // Ui.picture writes a picture file into the cache directory for the album's answer.
        File picture = Ui.picture(activity.getCacheDir(), "mine.png");
        // Opens the album with the screen's own request code, so the result below reaches the
        // screen's handler.
        PictureSelectorUtil.openAlbumNoCrop(activity, FixedDesignActivity.SELECT_PIC_BY_PICK_PHOTO);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertNotNull(album);
        // Feeds the album's answer back as the result for that intent.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, Ui.albumAnswer(picture));

        // The picked picture is uploaded before it is placed.
        assertNotNull(Wait.request("/api/upload/add", "attach"));
        assertTrue(Wait.until(() -> screen.Drawer.getAllItems().size() == before + 1));
        // The new item comes after the existing ones and carries mid 900.
        assertEquals("900", ((DecorationDto) screen.Drawer.getAllItems().get(before).getData()).getMid());
    }

    @Test
    public void wordsTypedAfterAColourIsPickedWithNoTextSelectedAreAddedOnLeavingTheInputPage() {
        FixedDesignActivity activity = open("100");
        ActivityFixedDesignBinding screen = Wait.binding(activity);
        // Clears the selection first, so the colour is picked with no text item selected.
        screen.Drawer.onTouchEmpty();
        screen.ivFontColor.performClick();
        assertTrue(Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), FontColorFragment.class) != null));
        RecyclerView colors = ((FragmentFontColorBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), FontColorFragment.class))).recyclerView;
        colors.measure(0, 0);
        colors.layout(0, 0, 800, 800);
        // Picks the second colour while nothing is selected.
        colors.getChildAt(1).performClick();

        // Lets the clock move on so the next tap is not taken as a double tap.
        Wait.pause();
        screen.ivFontInput.performClick();
        FragmentFontInputBinding input = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), FontInputFragment.class));
        input.etInput.setText("Hello");
        Wait.pause();
        // Switching to the font family page leaves the input page, which adds the typed words as a
        // new item.
        screen.ivFontFamily.performClick();
        assertTrue(Wait.until(() -> screen.Drawer.getAllItems().size() == 1));
        assertEquals("Hello", ((DecorationDto) screen.Drawer.getAllItems().get(0).getData()).getText());
    }
}
