/*
 * Drives HistoryActivity under Robolectric in two ways. In the first, a WebActivity is started
 * from a bare host Activity, its WebViewClient is told to follow a link, and then the history
 * screen is opened, switched to its second tab and the listed row is clicked. In the second, two
 * post history entries are written to the database, and one is deleted from the list. Rows are
 * found by their shown text through Wait.row, and each asynchronous effect is polled with
 * Wait.until or Ui.until rather than assumed.
 */
package com.pellebex.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.pellebex.account.R;
import com.pellebex.account.Wait;
import com.pellebex.account.databinding.ActivityHistoryBinding;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.databinding.ActivityWebBinding;
import com.pellebex.common.ui.activity.WebActivity;
import com.pellebex.qmlikedatabase.model.db.DatabaseHelper;
import com.pellebex.qmlikedatabase.model.db.entity.PostHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** 浏览历史: a link a web page follows is listed under 网址 and opens the page again. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void aFollowedLinkIsListedUnderUrlsAndOpensAgain() {
        // A plain Activity that has been set up acts as the caller, so each startActivity from it
        // leaves its Intent on this Activity's shadow, ready to be built next.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.startActivity(host, "https://page.example/a", "Page");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView page = Wait.<ActivityWebBinding>binding(web).webView;
        // Calling the client's shouldOverrideUrlLoading directly stands for following the link
        // from page a to page b, without any page being loaded.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://page.example/b");

        HistoryActivity.startActivity(host);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View screen = history.getWindow().getDecorView();
        ActivityHistoryBinding tabs = Wait.binding(history);
        // getTabAt(1) takes the second tab, which is the URL list. Its tab view is clicked as a
        // user would, through Wait.click and its debounce pause.
        View urls = tabs.tabLayout.getTabAt(1).view;
        Wait.click(urls);
        // Robolectric draws no frames: the pager's slide to the tab is moved on as each frame would.
        assertTrue(Ui.until(() -> tabs.viewPager.getScrollX() == tabs.viewPager.getWidth(), () -> {
            // Each pass first runs pending main-looper work, then computeScroll moves the pager's
            // scroller one step. The loop ends once scrollX equals one page width, which is when
            // page 1 is fully in place.
            Ui.idle();
            tabs.viewPager.computeScroll();
        }));
        View row = Wait.row(screen, "https://page.example/b");
        assertNotNull(row);
        assertNotNull(Wait.find(row, "Page"));
        Ui.assertReachable(urls, row);

        row.performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The row click starts WebActivity from the application, so the Intent is read from the
        // application's shadow. peek waits for it without taking it off the queue.
        assertTrue(Wait.until(() -> app.peekNextStartedActivity() != null));
        Intent next = app.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The reopened page must be the followed link b, not the page a it was followed from.
        assertEquals("https://page.example/b", next.getStringExtra("EXTRA_URL"));
    }

    @Test
    public void aDeletedPostLeavesTheListAndTheOthersStay() {
        // Both entries are saved before the screen is built, so its list load includes both.
        DatabaseHelper.savePostHistory(new PostHistoryEntity("21", "5", "Old post", "art"));
        DatabaseHelper.savePostHistory(new PostHistoryEntity("22", "5", "New post", "art"));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View screen = history.getWindow().getDecorView();
        assertTrue(Wait.until(() -> Wait.row(screen, "Old post") != null));
        // iv_delete is looked up inside the Old post row, so the delete icon clicked belongs to
        // that row and not to another.
        Wait.click(Wait.row(screen, "Old post").findViewById(R.id.iv_delete));
        assertTrue(Wait.until(() -> Wait.row(screen, "Old post") == null));
        // This is checked only after the old row is gone, so a delete that removed both rows would
        // fail here.
        assertNotNull(Wait.row(screen, "New post"));
    }
}
