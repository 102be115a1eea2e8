/*
 * Tests the cooking screen under Robolectric with user 7 logged in. Own materials are chosen from
 * MineMaterialFragment into numbered slots, whose counts are limited by how many the user owns; a
 * cookware is picked from CookwareDialog; and cooking posts to /api/insetcook/save, shows the dish
 * in CookBookDialog and finishes with RESULT_OK. Market materials are bought from
 * SelectMaterialActivity through BuyMaterialDialog, posting to /api/insetcook/pay. Lists are
 * waited on until they hold a given count and are then laid out by hand, so their rows exist as
 * child views that can be clicked.
 */
package com.pellebex.modulecool.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.designcommon.Wait;
import com.pellebex.modulecool.databinding.ActivityCookBinding;
import com.pellebex.modulecool.databinding.DialogBuyMaterialBinding;
import com.pellebex.modulecool.databinding.DialogCookBookBinding;
import com.pellebex.modulecool.databinding.DialogCookwareBinding;
import com.pellebex.modulecool.databinding.FragmentMaterialBinding;
import com.pellebex.modulecool.databinding.FragmentMineMaterialBinding;
import com.pellebex.modulecool.databinding.ItemMaterialBinding;
import com.pellebex.modulecool.ui.dialog.BuyMaterialDialog;
import com.pellebex.modulecool.ui.dialog.CookBookDialog;
import com.pellebex.modulecool.ui.dialog.CookwareDialog;
import com.pellebex.modulecool.ui.fragment.MaterialFragment;
import com.pellebex.modulecool.ui.fragment.MineMaterialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cooking with own materials and a cookware, and buying materials with gold. */
@RunWith(RobolectricTestRunner.class)
public class CookActivityTest {

    /**
     * Waits until the adapter holds exactly count items, then measures and lays the list out at
     * 1000x2000 so getChildAt returns real rows; without layout the list has no children to click.
     */
    private static RecyclerView laidOut(RecyclerView list, int count) {
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void ownMaterialsUpToTheirNumberAndACookwareCookADish() {
        Wait.login("7");
        CookActivity activity = Robolectric.buildActivity(CookActivity.class).setup().get();
        ActivityCookBinding kitchen = Wait.binding(activity);
        kitchen.ivMaterial1.performClick();
        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), MineMaterialFragment.class) != null);
        RecyclerView own = ((FragmentMineMaterialBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(),
                MineMaterialFragment.class))).recyclerView;
        laidOut(own, 1).getChildAt(0).performClick();
        // Picking an own material fills slot 1 with a count of 1.
        assertTrue(Wait.until(() -> "1".equals(kitchen.layoutMaterialNumber1.tvNumber.getText().toString())));
        kitchen.layoutMaterialNumber1.ivAdd.performClick();
        // The pause separates the two add clicks; after both, the count reads 2.
        Wait.pause();
        kitchen.layoutMaterialNumber1.ivAdd.performClick();
        assertEquals("2", kitchen.layoutMaterialNumber1.tvNumber.getText().toString());

        kitchen.tvCook.performClick();
        // Cooking without a cookware is refused with a toast.
        assertEquals("请选择厨具", ShadowToast.getTextOfLatestToast());
        kitchen.tvCookwareTitle.performClick();
        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), CookwareDialog.class) != null);
        DialogCookwareBinding cookware = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), CookwareDialog.class));
        laidOut(cookware.recyclerView, 1).getChildAt(0).performClick();
        cookware.tvConfirm.performClick();
        Wait.pause();
        Ui.assertReachable(kitchen.tvCook);
        kitchen.tvCook.performClick();
        String sent = Wait.request("/api/insetcook/save", "position=7");
        assertNotNull(sent);
        // The material id 401 is expected twice in the request, once for each unit in slot 1.
        assertEquals(2, sent.split("mid\\[\\]=401").length - 1);

        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), CookBookDialog.class) != null);
        DialogCookBookBinding dish = Wait.binding(Wait.fragment(activity.getSupportFragmentManager(), CookBookDialog.class));
        assertEquals("Tomato soup", dish.tvName.getText().toString());
        dish.tvBuy.performClick();
        // Tapping tvBuy on the dish dialog finishes the kitchen with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Clicks the slot, waits for the own-materials list, picks its only row and pauses so the slot
     * is filled before the next step.
     */
    private static void pickOwnMaterial(CookActivity activity, View slot) {
        slot.performClick();
        Wait.until(() -> Wait.fragment(activity.getSupportFragmentManager(), MineMaterialFragment.class) != null);
        RecyclerView own = ((FragmentMineMaterialBinding) Wait.binding(Wait.fragment(activity.getSupportFragmentManager(),
                MineMaterialFragment.class))).recyclerView;
        laidOut(own, 1).getChildAt(0).performClick();
        Wait.pause();
    }

    @Test
    public void oneMaterialInTwoSlotsIsUsedNoMoreThanItsNumber() {
        Wait.login("7");
        CookActivity activity = Robolectric.buildActivity(CookActivity.class).setup().get();
        ActivityCookBinding kitchen = Wait.binding(activity);
        // The user owns two of it: one in each slot uses both.
        pickOwnMaterial(activity, kitchen.ivMaterial1);
        pickOwnMaterial(activity, kitchen.ivMaterial2);
        // The user owns two of the material and each slot already holds one, so neither add click
        // raises a slot above 1.
        kitchen.layoutMaterialNumber1.ivAdd.performClick();
        kitchen.layoutMaterialNumber2.ivAdd.performClick();
        assertEquals("1", kitchen.layoutMaterialNumber1.tvNumber.getText().toString());
        assertEquals("1", kitchen.layoutMaterialNumber2.tvNumber.getText().toString());
    }

    @Test
    public void marketMaterialsAreBoughtWithGold() {
        Wait.login("7");
        // Stores an account with 100 gold before the kitchen opens.
        AccountInfoManager.getInstance().saveAccountInfo(new Gson().fromJson("{\"uid\":\"7\",\"jinbi\":\"100\"}", UserInfo.class));
        CookActivity kitchen = Robolectric.buildActivity(CookActivity.class).setup().get();
        ((ActivityCookBinding) Wait.binding(kitchen)).ivMarket.performClick();
        Intent intent = shadowOf(kitchen).getNextStartedActivity();
        SelectMaterialActivity market = Robolectric.buildActivity(SelectMaterialActivity.class, intent).setup().get();
        Wait.until(() -> Wait.fragment(market.getSupportFragmentManager(), MaterialFragment.class) != null);
        RecyclerView shelves = ((FragmentMaterialBinding) Wait.binding(Wait.fragment(market.getSupportFragmentManager(),
                MaterialFragment.class))).recyclerView;
        // Each row holds more than one material: ivImage2 of the second row is the item with id
        // 402.
        ItemMaterialBinding.bind(laidOut(shelves, 2).getChildAt(1)).ivImage2.performClick();
        Wait.until(() -> Wait.fragment(market.getSupportFragmentManager(), BuyMaterialDialog.class) != null);
        DialogBuyMaterialBinding buy = Wait.binding(Wait.fragment(market.getSupportFragmentManager(), BuyMaterialDialog.class));
        // One add raises the quantity to 2, which the pay request carries as nums=2.
        buy.ivAdd.performClick();
        buy.tvConfirm.performClick();
        assertNotNull(Wait.request("/api/insetcook/pay", "mid=402", "nums=2"));
    }
}
