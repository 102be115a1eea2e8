/*
 * Checks the announcement screen end to end: the static start helper builds the intent, the
 * activity loads the given HTML into its WebView, and its WebViewClient routes links. A link of
 * the read-htm-tid-N form must start the post screen with N as its tid. Any other link is loaded
 * into the same WebView.
 */
package com.pellebex.invitation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.pellebex.community.Wait;
import com.pellebex.invitation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An announcement, whose post links open the post and other links load in place. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementDetailActivityTest {

    @Test
    public void anAnnouncementsPostLinkOpensThePost() {
        Wait.login("100");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AnnouncementDetailActivity.startActivity(host, "公告", "", "<a href=\"x\">活动</a>");
        // The helper starts the screen from the host, and the captured intent then builds the real
        // activity, so the extras the helper writes are the ones the activity reads.
        Intent intent = shadowOf(host).getNextStartedActivity();
        AnnouncementDetailActivity activity = Robolectric.buildActivity(AnnouncementDetailActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.web_view);
        assertEquals("<a href=\"x\">活动</a>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // Calls the client directly, as a tap on the link would; the start of the post screen is
        // then read from the application's record of started activities.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://forum.example/read-htm-tid-42.html");
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(42, post.getIntExtra("EXTRA_TID", 0));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://forum.example/rules.html");
        assertEquals("https://forum.example/rules.html", shadowOf(web).getLastLoadedUrl());
    }
}
