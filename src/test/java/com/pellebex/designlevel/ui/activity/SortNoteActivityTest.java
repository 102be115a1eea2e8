/*
 * Checks that dragging one notebook below another is saved to the server. The sort screen is
 * launched from the intent its own start method produces, and the test waits until the list holds
 * two rows and lays them out. It then calls the ItemTouchHelper callback directly, in the order
 * the helper itself would, and finally inspects the recorded save request.
 */
package com.pellebex.designlevel.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.designcommon.Wait;
import com.pellebex.designlevel.databinding.ActivitySortNoteBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Sorting notebooks by dragging. */
@RunWith(RobolectricTestRunner.class)
public class SortNoteActivityTest {

    @Test
    public void draggingANotebookDownSendsItsNewPlace() throws Exception {
        Wait.login("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SortNoteActivity.start(host, "16");
        Intent intent = shadowOf(host).getNextStartedActivity();
        SortNoteActivity activity = Robolectric.buildActivity(SortNoteActivity.class, intent).setup().get();
        RecyclerView list = ((ActivitySortNoteBinding) Wait.binding(activity)).recyclerView;
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        // Without a measure and layout pass the list has no attached children, so
        // findViewHolderForAdapterPosition below would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // the steps ItemTouchHelper takes when the first row is dragged onto the second
        Field field = SortNoteActivity.class.getDeclaredField("mItemTouchHelper");
        field.setAccessible(true);
        // Both fields are private, so a rename in the activity or in the RecyclerView library
        // makes getDeclaredField throw NoSuchFieldException.
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) callbackField.get(field.get(activity));
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertTrue(callback.onMove(list, first, second));
        // onMove only reports whether the swap is allowed; onMoved, with from 0 and to 1, is the
        // step expected to produce a save carrying viewOrder=1.
        callback.onMoved(list, first, 0, second, 1, 0, 0);

        // The returned request text must also name the moved notebook, id 501.
        String sent = Wait.request("/api/account/save", "viewOrder=1");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("id=501"));
    }
}
