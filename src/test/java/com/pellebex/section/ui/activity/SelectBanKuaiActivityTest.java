/*
 * Chains SelectBanKuaiActivity into PublishInvitationActivity2. Choosing kind 1 and pressing the
 * right button starts the publish screen for result with EXTRA_P_TYPE 1310 and leaves the chooser
 * open. The publish screen then posts with that type to fid 593. Its result is fed back to the
 * chooser by hand, because separate Robolectric activities do not pass results on their own. The
 * chooser then finishes with RESULT_OK.
 */
package com.pellebex.section.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.community.Wait;
import com.pellebex.section.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing a board kind, then publishing a text post of that kind. */
@RunWith(RobolectricTestRunner.class)
public class SelectBanKuaiActivityTest {

    @Test
    public void theChosenKindIsPublishedInTheDefaultBoard() {
        Wait.login("100");
        SelectBanKuaiActivity select = Robolectric.buildActivity(SelectBanKuaiActivity.class).setup().get();
        RecyclerView kinds = (RecyclerView) select.findViewById(R.id.recyclerView);
        // Kinds load after setup, so position 1 must be bound before it is clicked.
        Wait.until(() -> kinds.findViewHolderForAdapterPosition(1) != null);
        kinds.findViewHolderForAdapterPosition(1).itemView.performClick();
        select.findViewById(R.id.tvRight).performClick();
        Intent intent = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(1310, intent.getIntExtra("EXTRA_P_TYPE", 0));
        // The chooser waits for the publish result instead of closing.
        assertFalse(select.isFinishing());

        // Built from the chooser's intent so that it receives EXTRA_P_TYPE.
        PublishInvitationActivity2 publish = Robolectric.buildActivity(PublishInvitationActivity2.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.input_title)).setText("推一部剧");
        ((EditText) publish.findViewById(R.id.input_content)).setText("很好看");
        publish.findViewById(R.id.tvRight).performClick();
        Wait.until(publish::isFinishing);
        String sent = Wait.requests();
        // No fid was passed, so 593 is the board the publish screen uses by itself.
        assertTrue(sent, sent.contains("oauth=post_thread") && sent.contains("p_type=1310") && sent.contains("fid=593")
                && sent.contains("atc_title=推一部剧"));
        // the publish screen's answer is passed on to whoever opened the board choice, which then closes
        shadowOf(select).receiveResult(intent, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Under PublishInvitationActivity2.F_ID the result holds 1310, the same number as the
        // p_type of the chosen kind.
        assertEquals(1310, shadowOf(select).getResultIntent().getIntExtra(PublishInvitationActivity2.F_ID, 0));
    }
}
