/*
 * Opens the chapter list through its ARouter path with a tid and a title, captures the started
 * intent from the application, and builds the activity from that intent. It then waits for the
 * second row of the refresh list. It checks that row's chapter name and checks that the list
 * request carried the tid and page 1.
 */
package com.pellebex.invitation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.community.Wait;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ItemArticleBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A serial's chapters, opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class ChapterActivityTest {

    @Test
    public void theRouteOpensTheChaptersOfThePost() {
        Wait.login("100");
        ARouter.getInstance().build("/invitation/ChapterActivity").withInt("EXTRA_TID", 42)
                .withString("EXTRA_TITLE", "春天的书").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChapterActivity activity = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        RecyclerView list = ((RefreshRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        // Waiting on position 1 makes sure at least two rows are bound before the second one is
        // read.
        Wait.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("第二章 夏", ItemArticleBinding.bind(list.findViewHolderForAdapterPosition(1).itemView).name.getText().toString());
        // The recorded requests come back as one string, which is also passed as the assertion
        // message so that a failure shows what was sent.
        String sent = Wait.requests();
        assertTrue(sent, sent.contains("oauth=get_lianzai_list") && sent.contains("tid=42") && sent.contains("page=1"));
    }
}
