/*
 * Logs in as user 100, opens the system notices from the message tab of MessageActivity, and
 * builds MessageNotificationActivity from the started intent. It waits until its list has two rows
 * and reads the content text of the row at position 1. That text must carry a ClickableSpan whose
 * click starts PostDetailActivity with EXTRA_TID 42.
 */
package com.pellebex.mudulemessage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.community.Wait;
import com.pellebex.invitation.ui.activity.PostDetailActivity;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.FragmentMessageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** System notices, whose post links open the post. */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationActivityTest {

    @Test
    public void aNoticesPostLinkOpensThePost() {
        Wait.login("100");
        MessageActivity main = Robolectric.buildActivity(MessageActivity.class).setup().get();
        FragmentMessageBinding.bind(main.getSupportFragmentManager().getFragments().get(0).requireView())
                .tvSystemMessage.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MessageNotificationActivity activity = Robolectric.buildActivity(MessageNotificationActivity.class, intent).setup().get();
        // RefreshRecyclerView wraps the real list, so the adapter and view holders come from its
        // inner RecyclerView.
        RecyclerView list = ((RefreshRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        TextView content = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content);
        assertEquals("赞了你的帖子", content.getText().toString());
        // The cast throws ClassCastException if the content was set as plain text, so it also
        // checks that the text carries spans.
        Spanned text = (Spanned) content.getText();
        // Only the first span is clicked. If no span were found, the empty array would throw here.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        // The started post is looked up on the application's shadow, not the notice screen's.
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(42, post.getIntExtra("EXTRA_TID", 0));
    }
}
