/*
 * Logs in as user 100, clicks the likes entry on the first fragment of MessageActivity, and builds
 * LikeMessageActivity from the intent that click started. It waits for two list rows and checks
 * that requests for categories 8, 9 and 10 were all sent. It then clicks the row at position 1,
 * which must start ChatActivity with MESSAGE_TYPE 8.
 */
package com.pellebex.mudulemessage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pellebex.community.Wait;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ActivityLikeMessageBinding;
import com.pellebex.mudulemessage.databinding.FragmentMessageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Likes, follows and diggs, opened from the message tab. */
@RunWith(RobolectricTestRunner.class)
public class LikeMessageActivityTest {

    @Test
    public void theTabOpensLikesOfThreeKindsWhoseRowOpensItsChat() {
        Wait.login("100");
        MessageActivity main = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The message fragment is the first one in the activity's manager. Its view exists only
        // after setup(); before that, requireView throws.
        FragmentMessageBinding.bind(main.getSupportFragmentManager().getFragments().get(0).requireView())
                .tvFavoriteAttentionDig.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LikeMessageActivity activity = Robolectric.buildActivity(LikeMessageActivity.class, intent).setup().get();
        // The binding is rebuilt from the parent of ll_empty, so the layout root must be that
        // view's direct parent.
        ActivityLikeMessageBinding binding = ActivityLikeMessageBinding.bind((View) activity.findViewById(R.id.ll_empty).getParent());
        Wait.until(() -> binding.recyclerView.getAdapter().getItemCount() == 2);
        // The three kinds are asked for at once and any answer fills the list: wait for each request too.
        String sent = Wait.requestsWith("categoryid=8", "categoryid=9", "categoryid=10");
        assertTrue(sent, sent.contains("categoryid=8") && sent.contains("categoryid=9") && sent.contains("categoryid=10"));

        // The row needs a bound view holder. findViewHolderForAdapterPosition gives null for a
        // position not laid out, and this line would then throw.
        binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The default 0 means a missing extra fails the assertion rather than matching.
        assertEquals(8, chat.getIntExtra("MESSAGE_TYPE", 0));
    }
}
