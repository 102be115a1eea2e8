/*
 * Drives FixedDesignActivity as a signed-in user against the test server. It places decorations
 * from the catalog grids, adds, styles and drags text, and saves with a classify, which uploads to
 * /api/inset/photosave. It also keeps a draft across a restart and unlocks a locked decoration
 * with gold, through VIP or not at all. openDesigner signs in and waits for tabs, drawer,
 * background list and profile; category picks a tab and returns its grid once loaded. The three
 * fields hold the current designer, which closeDesigner ends after each test. Requests are checked
 * through the lines Ui.RequestLog collects.
 */
package com.pellebex.appqmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.drawerlib.DrawerView;
import com.pellebex.appqmworkshop.R;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.appqmworkshop.databinding.ActivityFixedDesignBinding;
import com.pellebex.appqmworkshop.databinding.DialogDesignWorkBinding;
import com.pellebex.appqmworkshop.mvp.presenter.SaveDesignWorkPresenter;
import com.pellebex.appqmworkshop.ui.DesignWorkClassifyDialog;
import com.pellebex.appqmworkshop.ui.fragment.SubDesignFragment;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.designcommon.drawer.DesignTextItem;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.databinding.FragmentFontInputBinding;
import com.pellebex.designlevel.databinding.FragmentFontSettingsBinding;
import com.pellebex.designlevel.databinding.FragmentSubDesignBinding;
import com.pellebex.designlevel.databinding.ItemDesignBinding;
import com.pellebex.designlevel.ui.fragment.font.FontInputFragment;
import com.pellebex.designlevel.ui.fragment.font.FontSettingsFragment;
import com.pellebex.designworks.databinding.DialogBuyDecorationBinding;
import com.pellebex.designworks.databinding.DialogSaveDecorationWorkBinding;
import com.pellebex.designworks.ui.dialog.BuyDecorationDialog;
import com.pellebex.designworks.ui.dialog.SaveDecorationWorkDialog;
import com.pellebex.vip.ui.activity.BuyVipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Designing a picture (decorations, text, save and upload, the draft); unlocking a paid decoration. */
@RunWith(RobolectricTestRunner.class)
public class FixedDesignActivityTest {

    /**
     * The designer of the running test. openDesigner sets it, a second open replaces it, and
     * closeDesigner ends it unless the test already has.
     */
    private ActivityController<FixedDesignActivity> mController;
    private FixedDesignActivity mActivity;
    private ActivityFixedDesignBinding mDesign;

    /** Ends the designer, so it stops taking the next test's events (the bus is the process's). */
    @After
    public void closeDesigner() {
        // The draft test destroys the designer itself, so only a live designer is ended here and
        // none is destroyed twice.
        if (!mActivity.isDestroyed()) {
            mController.pause().stop().destroy();
        }
    }

    /** A signed-in user opens the designer as home does; its catalog, background and the sign-in's profile are loaded. */
    private DrawerView openDesigner() {
        LoginResult result = new LoginResult();
        result.setSessionid("session-1");
        result.setWinduid("1");
        AccountInfoManager.getInstance().saveAccountInfo(null); // an earlier test's profile: the wait below is for this sign-in's
        AccountInfoManager.getInstance().saveLoginResult(result);
        // Clears the design-guide flag before the designer starts.
        CacheHelper.setDesignGuide(false);
        // JUnit makes a new test object for each test, so mActivity is null only on a test's first
        // open. The cached draft is removed then, and a second open in the same test still finds
        // its draft.
        if (mActivity == null) {
            new SaveDesignWorkPresenter(null).removeCache();
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FixedDesignActivity.start(caller);
        // The Intent that start records in the host builds the designer, so it gets the same
        // extras home sends.
        mController = Robolectric.buildActivity(FixedDesignActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        mActivity = mController.get();
        mDesign = ActivityFixedDesignBinding.bind((View) mActivity.findViewById(R.id.Drawer).getParent());
        // Three tabs and a measured drawer mean the catalog and layout are in place.
        assertTrue(Ui.until(() -> mDesign.tabLayout.getTabCount() == 3 && mDesign.Drawer.getDrawerHeight() > 0));
        category(0, "11"); // the backgrounds' list: its answer applies a new design's first background
        // The sign-in's profile fetch must land before balances() edits it.
        assertTrue(Ui.until(() -> AccountInfoManager.getInstance().getUserInfo() != null));
        return mDesign.Drawer;
    }

    /** The decorations grid of category cid, on its tab. */
    private RecyclerView category(int tab, String cid) {
        // Switching without animation and then idling lets the ViewPager create the tab's page
        // before it is searched for.
        mDesign.viewPager.setCurrentItem(tab, false);
        Ui.idle();
        for (Fragment page : mActivity.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their EXTRA_CID argument. Each grid is expected to load three
            // items, and the method returns null when no page has that cid.
            if (page instanceof SubDesignFragment && cid.equals(page.getArguments().getString("EXTRA_CID"))) {
                RecyclerView grid = FragmentSubDesignBinding.bind(page.getView()).recyclerView.getRecyclerView();
                assertTrue(Ui.until(() -> grid.getAdapter().getItemCount() == 3));
                return grid;
            }
        }
        return null;
    }

    /**
     * Items come in getAllItems order, and each placed decoration carries its DecorationDto as
     * data.
     */
    private static DecorationDto data(DrawerView drawer, int index) {
        return (DecorationDto) drawer.getAllItems().get(index).getData();
    }

    @Test
    public void designsAPictureAndUploadsItWithAClassify() {
        DrawerView drawer = openDesigner();
        // Item 1 of category 12 is "Green", which is placed without a purchase. Placing is
        // asynchronous, hence the wait.
        Ui.item(category(1, "12"), 1).performClick();
        assertTrue(Ui.until(() -> drawer.getAllItems().size() == 1));
        assertEquals("Green", data(drawer, 0).getTitle());

        // Tab 2 holds the text input.
        mDesign.viewPager.setCurrentItem(2, false);
        Ui.idle();
        FragmentFontInputBinding input = FragmentFontInputBinding.bind(
                Ui.find(mActivity.getSupportFragmentManager(), FontInputFragment.class).getView());
        input.etInput.setText("Hello");
        // Confirming adds the text as a DesignTextItem and selects it.
        input.ivFontConfirm.performClick();
        Ui.idle();
        DesignTextItem text = (DesignTextItem) drawer.getSelectedItem();
        assertEquals("Hello", text.getContent());
        mDesign.ivFontSettings.performClick();
        Ui.idle();
        FragmentFontSettingsBinding settings = FragmentFontSettingsBinding.bind(
                Ui.find(mActivity.getSupportFragmentManager(), FontSettingsFragment.class).getView());
        Ui.assertReachable(mDesign.ivFontSettings, mDesign.ivFontSizeIncrease, mDesign.ivDown, settings.tvFontBold);
        settings.tvFontBold.performClick();
        // The size is read after bold is set, so only the size button's effect is compared.
        float size = text.getTextSize();
        mDesign.ivFontSizeIncrease.performClick();
        assertTrue(text.isBold());
        assertTrue(text.getTextSize() > size);

        float x = text.getLocation().x;
        // The drag starts at the view position of drawing point (2, 2) and moves 100 px right in
        // ten 10 px steps, with y unchanged. The selected text must end further right.
        Ui.drag(drawer, drawer.transformToViewX(2), drawer.transformToViewY(2), drawer.transformToViewY(2), 100);
        assertTrue(text.getLocation().x > x);

        // Only requests answered after this point are searched.
        try (Ui.RequestLog log = new Ui.RequestLog()) {
            mDesign.tvComplete.performClick();
            assertTrue(Ui.until(() -> Ui.find(mActivity.getSupportFragmentManager(), SaveDecorationWorkDialog.class) != null));
            DialogSaveDecorationWorkBinding save = DialogSaveDecorationWorkBinding.bind(
                    Ui.root(Ui.find(mActivity.getSupportFragmentManager(), SaveDecorationWorkDialog.class)));
            save.tvSelectClassify.performClick();
            assertTrue(Ui.until(() -> Ui.find(mActivity.getSupportFragmentManager(), DesignWorkClassifyDialog.class) != null));
            RecyclerView classifies = DialogDesignWorkBinding.bind(
                    Ui.root(Ui.find(mActivity.getSupportFragmentManager(), DesignWorkClassifyDialog.class))).recyclerView;
            assertTrue(Ui.until(() -> classifies.getAdapter().getItemCount() == 2));
            // Picks the second of the two classifies. The save dialog then shows "Illustration"
            // and the upload carries cid=2.
            Ui.item(classifies, 1).performClick();
            Ui.idle();
            assertEquals("Illustration", save.tvSelectClassify.getText().toString());
            save.inputName.setText("My picture");
            save.sure.performClick();
            assertTrue(Ui.until(() -> ShadowToast.showedToast("保存成功")));
            // The upload line holds one addr field per drawn record, plus a .png file. The keys
            // are 201 for the background, 202 for the decoration and the text's content for the
            // text.
            String upload = log.find("/api/inset/photosave");
            assertTrue(upload, upload.contains("cid=2") && upload.contains("title=My picture")
                    && upload.contains("addr[202]=") && upload.contains("addr[Hello]=") && upload.contains(".png, "));
            // the background's record (201) has as many fields as the picture's
            String background = upload.substring(upload.indexOf("addr[201]="), upload.indexOf(" addr[202]="));
            // Each record is cut at the next addr key, which relies on the line listing 201, 202
            // and Hello in that order. If the picture's record were "a,b,c", the background's must
            // also split into 3.
            String picture = upload.substring(upload.indexOf("addr[202]="), upload.indexOf(" addr[Hello]="));
            assertEquals(picture.split(",").length, background.split(",").length);
        }
        // A successful upload finishes the designer.
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void theDraftIsKeptInTheLocalDatabaseAndRestoredUntilUploaded() {
        DrawerView drawer = openDesigner();
        Ui.item(category(1, "12"), 1).performClick();
        assertTrue(Ui.until(() -> drawer.getAllItems().size() == 1));
        // A known location to compare after the restore.
        drawer.getAllItems().get(0).setLocation(3, 4);
        // Destroying the designer saves the draft, and the presenter reads it back with no
        // activity open.
        mController.pause().stop().destroy();
        assertEquals(2, new SaveDesignWorkPresenter(null).getCache().size());

        // This open keeps the cache because mActivity is set, so the new designer restores the one
        // item at x = 3.
        DrawerView again = openDesigner();
        assertTrue(Ui.until(() -> again.getAllItems().size() == 1));
        assertEquals("Green", data(again, 0).getTitle());
        assertEquals(3, again.getAllItems().get(0).getLocation().x, 0.01);
    }

    @Test
    public void savingWithoutAClassifyIsRefused() {
        openDesigner();
        try (Ui.RequestLog log = new Ui.RequestLog()) {
            mDesign.tvComplete.performClick();
            assertTrue(Ui.until(() -> Ui.find(mActivity.getSupportFragmentManager(), SaveDecorationWorkDialog.class) != null));
            DialogSaveDecorationWorkBinding.bind(Ui.root(Ui.find(mActivity.getSupportFragmentManager(),
                    SaveDecorationWorkDialog.class))).sure.performClick();
            Ui.idle();
            assertTrue(ShadowToast.showedToast("请选择分类"));
            // No logged request shows the refusal comes before any upload.
            assertNull(log.find("/api/inset/photosave"));
        }
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void theDesignerIsRecreatedWithItsOneTextInput() {
        openDesigner();
        // recreate restores the saved fragments. A designer that also added a fresh text input
        // would count 2.
        mController.recreate();
        mActivity = mController.get();
        int inputs = 0;
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FontInputFragment) {
                inputs++;
            }
        }
        assertEquals(1, inputs);
    }

    /** A non-VIP user with the given balances, after the sign-in's own profile fetch. */
    private static void balances(String gold, String darenbi, String vip) {
        // Edits, in place, the profile object the account manager holds.
        UserInfo user = AccountInfoManager.getInstance().getUserInfo();
        user.setJinbi(gold);
        user.setDarenbi(darenbi);
        user.setIsvip(vip);
    }

    /**
     * Polls for the purchase dialog, then binds its layout root.
     */
    private DialogBuyDecorationBinding buyDialog() {
        assertTrue(Ui.until(() -> Ui.find(mActivity.getSupportFragmentManager(), BuyDecorationDialog.class) != null));
        return DialogBuyDecorationBinding.bind(Ui.root(Ui.find(mActivity.getSupportFragmentManager(), BuyDecorationDialog.class)));
    }

    @Test
    public void aPaidDecorationIsUnlockedWithGold() {
        DrawerView drawer = openDesigner();
        // 100 gold, no darenbi and not VIP, which is enough for the 30-gold Pink decoration.
        balances("100", "0", "0");
        // Kept so the account refresh that follows the purchase can be seen replacing this object.
        UserInfo user = AccountInfoManager.getInstance().getUserInfo();
        RecyclerView grid = category(1, "12");
        // Item 2 of category 12 is Pink, which shows a lock.
        Ui.assertReachable(mDesign.tvComplete, mDesign.tvUndo, grid, Ui.item(grid, 2));
        ItemDesignBinding pink = ItemDesignBinding.bind(Ui.item(grid, 2));
        assertEquals(View.VISIBLE, pink.ivLocked.getVisibility());
        pink.getRoot().performClick();
        DialogBuyDecorationBinding buy = buyDialog();
        assertEquals("30", buy.tvMoney.getText().toString());
        try (Ui.RequestLog log = new Ui.RequestLog()) {
            buy.flBuy.performClick();
            assertTrue(Ui.until(() -> drawer.getAllItems().size() == 1));
            // The pay request names the decoration by mid=203.
            assertTrue(log.find("/api/inset/pay").contains("mid=203"));
        }
        assertTrue(ShadowToast.showedToast("购买成功"));
        assertEquals("Pink", data(drawer, 0).getTitle());
        // Once bought, the grid item's price text changes.
        assertEquals("已购买", ItemDesignBinding.bind(Ui.item(grid, 2)).tvMoney.getText().toString());
        // The purchase refreshes the account: its answer lands here, not in the next test's balances.
        assertTrue(Ui.until(() -> AccountInfoManager.getInstance().getUserInfo() != user));
    }

    @Test
    public void theVipChoiceOpensBuyingVipAndUnlocksNothing() {
        DrawerView drawer = openDesigner();
        balances("100", "0", "0");
        Ui.item(category(1, "12"), 2).performClick();
        // The VIP choice hands over to BuyVipActivity, so nothing is placed.
        buyDialog().flVip.performClick();
        Ui.idle();
        assertEquals(BuyVipActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, drawer.getAllItems().size());
    }

    @Test
    public void withoutGoldOrDarenbiBuyingOffersRechargeAndSendsNothing() {
        DrawerView drawer = openDesigner();
        // With no gold, no darenbi and no VIP, buying offers a ConfirmDialog and sends no pay
        // request.
        balances("0", "0", "0");
        Ui.item(category(1, "12"), 2).performClick();
        try (Ui.RequestLog log = new Ui.RequestLog()) {
            buyDialog().flBuy.performClick();
            Ui.idle();
            assertNotNull(Ui.find(mActivity.getSupportFragmentManager(), ConfirmDialog.class));
            assertNull(log.find("/api/inset/pay"));
        }
        assertEquals(0, drawer.getAllItems().size());
    }

    @Test
    public void aVipUsesAPaidDecorationWithoutBuying() {
        DrawerView drawer = openDesigner();
        // A VIP places the locked Pink decoration at once, with no purchase dialog.
        balances("0", "0", "1");
        Ui.item(category(1, "12"), 2).performClick();
        assertTrue(Ui.until(() -> drawer.getAllItems().size() == 1));
        assertNull(Ui.find(mActivity.getSupportFragmentManager(), BuyDecorationDialog.class));
    }
}
