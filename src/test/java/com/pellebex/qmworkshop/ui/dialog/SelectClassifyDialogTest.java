/*
 * Tests two SelectClassifyDialog classes, the one in this package and the designlevel one, fed the
 * same two classifies: a mixed one first and Room second. In each test, clicking list item 1 and
 * then confirming must yield Room. The first dialog starts an activity that carries it as the data
 * extra, and the second hands it to its select listener. setClassifies is called before show, and
 * Ui.idle runs before the binding is read.
 */
package com.pellebex.qmworkshop.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.pellebex.appqmworkshop.Ui;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.qmworkshop.databinding.DialogSelectClassifyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Picking the classify a new design starts in. */
@RunWith(RobolectricTestRunner.class)
public class SelectClassifyDialogTest {

    /**
     * Only the name is set, because the assertions compare names and not whole objects.
     */
    private static DesignClassifyDto classify(String name) {
        DesignClassifyDto dto = new DesignClassifyDto();
        dto.setName(name);
        return dto;
    }

    @Test
    public void theClassifyPickedAfterTheMixedOneOpensTheDesigner() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SelectClassifyDialog dialog = new SelectClassifyDialog();
        // Item 0 is the mixed classify, so position 1 is Room.
        dialog.setClassifies(new ArrayList<>(Arrays.asList(classify("混合"), classify("Room"))));
        dialog.show(host.getSupportFragmentManager(), "classify");
        Ui.idle();
        DialogSelectClassifyBinding select = Ui.binding(dialog);
        // The click on item 1 selects it before confirm is pressed.
        Ui.item(select.recyclerView.getRecyclerView(), 1).performClick();
        select.tvConfirm.performClick();
        Intent design = shadowOf(host).getNextStartedActivity();
        // If the data extra is missing, the null check makes the assertion fail on equality
        // instead of with a NullPointerException.
        DesignClassifyDto started = design.getParcelableExtra("data");
        assertEquals("Room", started == null ? null : started.getName());
    }

    @Test
    public void designlevelsDialogHandsOnTheClassifyPickedAfterTheMixedOne() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Written fully qualified because it shares its simple name with the SelectClassifyDialog
        // in this test's own package.
        com.pellebex.designlevel.ui.dialog.SelectClassifyDialog dialog = new com.pellebex.designlevel.ui.dialog.SelectClassifyDialog();
        dialog.setClassifies(new ArrayList<>(Arrays.asList(classify("混合"), classify("Room"))));
        DesignClassifyDto[] picked = new DesignClassifyDto[1];
        // The listener writes into a one-slot array because a lambda cannot assign a local
        // variable; picked[0] stays null if the listener never fires.
        dialog.setOnSelectClassifyListener(classify -> picked[0] = classify);
        dialog.show(host.getSupportFragmentManager(), "classify");
        Ui.idle();
        com.pellebex.designlevel.databinding.DialogSelectClassifyBinding select = Ui.binding(dialog);
        Ui.item(select.recyclerView.getRecyclerView(), 1).performClick();
        select.tvConfirm.performClick();
        // Handed to the listener in place of starting an activity, the picked value must still be
        // Room.
        assertEquals("Room", picked[0] == null ? null : picked[0].getName());
    }
}
