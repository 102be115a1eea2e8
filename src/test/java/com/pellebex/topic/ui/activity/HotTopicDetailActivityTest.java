/*
 * Reaches a topic detail the way a user does: builds HotTopicActivity, waits for its first row
 * through HotTopicActivityTest.newest, clicks the row, and builds HotTopicDetailActivity from the
 * intent the application recorded. It then follows the topic, checks that the dig and hot requests
 * both carry cid=7, and opens the first post, whose intent must target PostDetailActivity with tid
 * 42. A second test starts the detail with no intent and expects an empty title.
 */
package com.pellebex.topic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.appqmworkshop.Ui;
import com.pellebex.community.Wait;
import com.pellebex.invitation.ui.activity.PostDetailActivity;
import com.pellebex.topic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A topic's posts, following the topic, and opening a post. */
@RunWith(RobolectricTestRunner.class)
public class HotTopicDetailActivityTest {

    @Test
    public void aTopicIsFollowedAndItsPostOpened() {
        Wait.login("100");
        HotTopicActivity topics = Robolectric.buildActivity(HotTopicActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // Reusing the list helper from HotTopicActivityTest means the detail is opened from a row
        // click, carrying whatever extras that click puts in.
        Wait.until(() -> (list[0] = HotTopicActivityTest.newest(topics)) != null && list[0].findViewHolderForAdapterPosition(0) != null);
        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        HotTopicDetailActivity activity = Robolectric.buildActivity(HotTopicDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView follow = (TextView) activity.findViewById(R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        RecyclerView posts = (RecyclerView) activity.findViewById(R.id.recyclerView);
        Wait.until(() -> posts.findViewHolderForAdapterPosition(0) != null);
        Ui.assertReachable(follow, activity.findViewById(R.id.ivPublish), posts.getChildAt(0));

        follow.performClick();
        // The read mark (huati/hot) goes out beside the posts as the screen opens, and nothing waits for it.
        Wait.until(() -> "已关注".contentEquals(follow.getText()));
        // The log read is keyed on the hot request for cid=7. The follow click must also have sent
        // a dig request for that same cid.
        String sent = Wait.requestsWith("POST /api/huati/hot [cid=7");
        assertTrue(sent, sent.contains("POST /api/huati/dig [cid=7") && sent.contains("POST /api/huati/hot [cid=7"));
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        // getIntExtra falls back to 0, so a post intent without EXTRA_TID fails this check instead
        // of passing by chance.
        assertEquals(42, post.getIntExtra("EXTRA_TID", 0));
    }

    @Test
    public void aDetailStartedWithoutATopicOpensEmpty() {
        Wait.login("100");
        // Built with no intent at all, so the screen has no topic to show; it must still set up
        // and leave the title empty.
        HotTopicDetailActivity activity = Robolectric.buildActivity(HotTopicDetailActivity.class).setup().get();
        assertEquals("", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }
}
