/*
 * Opens the free-book list, waits for its first row, and checks that the recommend request was
 * sent with the free filter. Clicking that row must start the post screen with the book's tid, 42,
 * which is read from the activity's started intents.
 */
package com.pellebex.invitation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.community.Wait;
import com.pellebex.invitation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The free books, whose row opens its post. */
@RunWith(RobolectricTestRunner.class)
public class FreeBookActivityTest {

    @Test
    public void aFreeBookOpensItsPost() {
        Wait.login("100");
        FreeBookActivity activity = Robolectric.buildActivity(FreeBookActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The match expects filter=free to be the first entry after the bracket that opens the
        // request's parameters.
        assertTrue(Wait.requests().contains("POST /m/api/shuku/recommend [filter=free"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(42, post.getIntExtra("EXTRA_TID", 0));
    }
}
