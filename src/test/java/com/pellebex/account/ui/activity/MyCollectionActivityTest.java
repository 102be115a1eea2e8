/*
 * Opens the logged-in user's account screens one after another and checks that each shows data
 * from the server or from the local post history. It also checks three behaviours: the likes
 * screen sends one request per tab type, following an author from the friend feed updates every
 * row by that author, and a bookmark is deleted only once it is ticked. Requests are checked
 * through Wait.forget and Wait.sent, which read what the server logged since the last forget.
 */
package com.pellebex.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pellebex.account.R;
import com.pellebex.account.Wait;
import com.pellebex.account.databinding.ActivityMyCollectionBinding;
import com.pellebex.account.databinding.ActivityMyLikesBinding;
import com.pellebex.account.databinding.ActivityShareBinding;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.qmlikedatabase.model.db.DatabaseHelper;
import com.pellebex.qmlikedatabase.model.db.entity.PostHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My collections, history, likes, posts, medals, friend feed, invite rewards, book lists, albums. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    /**
     * Polls until a visible TextView whose text is exactly this appears under the decor view,
     * failing with the text as the message. It then looks the view up again to return it, since
     * the polling lambda cannot hand its result out.
     */
    private static View shown(Activity activity, String text) {
        View screen = activity.getWindow().getDecorView();
        assertTrue(text, Wait.until(() -> Wait.find(screen, text) != null));
        return Wait.find(screen, text);
    }

    /**
     * Builds and sets up the activity with no Intent extras, for screens that need none.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void myListsShowWhatTheServerAndTheHistoryHold() {
        Wait.login();
        MyCollectionActivity collection = open(MyCollectionActivity.class);
        ActivityMyCollectionBinding tabs = Wait.binding(collection);
        shown(collection, "Moon tales");
        Ui.assertReachable(tabs.viewPager, tabs.btnUpload, tabs.btnSave, tabs.btnSelectAll);
        // Pages are switched with setCurrentItem directly rather than by tab clicks, and each
        // page's text is awaited before the next switch.
        tabs.viewPager.setCurrentItem(1);
        shown(collection, "Kept post");
        tabs.viewPager.setCurrentItem(3);
        shown(collection, "Reading site");
        tabs.viewPager.setCurrentItem(2);
        Ui.assertReachable(tabs.btnCloud);
        Wait.click(tabs.btnCloud);
        Ui.assertReachable(tabs.ivGuide);

        // The entry is saved after login and before HistoryActivity is built, so that screen's
        // load includes it.
        DatabaseHelper.savePostHistory(new PostHistoryEntity("11", "5", "Seen post", "art"));
        shown(open(HistoryActivity.class), "Seen post");
        shown(open(MyLikesActivity.class), "Ink pot");
        shown(open(MyDynamicActivity.class), "My first post");
        shown(open(MyMedalActivity.class), "Reader medal");
        shown(open(FriendCycleActivity.class), "Friend's post");
        shown(open(MyBookListActivity.class), "Night reads");
        shown(open(MyAlbumActivity.class), "My album");
        // Both reward counts arrive asynchronously. tvJifen is polled, and tvCount is read without
        // waiting once tvJifen reads 30.
        ShareActivity share = open(ShareActivity.class);
        ActivityShareBinding rewards = Wait.binding(share);
        assertTrue(Wait.until(() -> "30".equals(rewards.tvJifen.getText().toString())));
        assertEquals("3", rewards.tvCount.getText().toString());
    }

    @Test
    public void eachLikesTabAsksForItsOwnType() {
        Wait.login();
        // Forgetting after login leaves only the likes screen's requests to search for the three
        // dtype values.
        Wait.forget();
        MyLikesActivity likes = open(MyLikesActivity.class);
        Wait.<ActivityMyLikesBinding>binding(likes).viewPager.setCurrentItem(2);
        // Each tab asks on a thread of its own, so the requests reach the server in any order.
        assertTrue(Wait.until(() -> Wait.sent().contains("dtype=meitu") && Wait.sent().contains("dtype=yichu") && Wait.sent().contains("dtype=caipu")));
    }

    @Test
    public void followingInTheFeedFlipsEveryPostByThatAuthor() {
        Wait.login();
        FriendCycleActivity feed = open(FriendCycleActivity.class);
        View screen = feed.getWindow().getDecorView();
        shown(feed, "Painter's other post");
        // Only the row of Friend's post is clicked. The wait then watches Painter's other post,
        // which must switch from 关注 to 已关注 without a click of its own.
        Wait.click(Wait.find(Wait.row(screen, "Friend's post"), "关注"));
        assertTrue(Wait.until(() -> Wait.find(Wait.row(screen, "Painter's other post"), "已关注") != null));
        assertTrue(Wait.find(Wait.row(screen, "Friend's post"), "已关注") != null);
        // The Poet's row still reads 关注, which shows that only the clicked author's rows changed.
        assertTrue(Wait.find(Wait.row(screen, "Poet's post"), "关注") != null);
    }

    @Test
    public void bookmarksAreDeletedOnlyWhenTicked() {
        Wait.login();
        MyCollectionActivity collection = open(MyCollectionActivity.class);
        ActivityMyCollectionBinding tabs = Wait.binding(collection);
        // The returned view is the matched TextView. The radio button ticked below is looked up
        // under its parent.
        View row = shown(collection, "Moon tales");
        Wait.click(tabs.tvEdit);
        assertEquals(View.VISIBLE, tabs.btnDeleteBookMark.getVisibility());
        Ui.assertReachable(tabs.btnSelectAll, tabs.btnDeletePost, tabs.btnDeleteBookMark);
        Wait.forget();
        // Delete is pressed with nothing ticked. The count check at the end requires that this
        // click sent no delete request.
        Wait.click(tabs.btnDeleteBookMark);

        ((View) row.getParent()).findViewById(R.id.radio).performClick();
        // This second delete, made after the radio is ticked, is the one that must send the
        // bookmark id 71.
        tabs.btnDeleteBookMark.performClick();
        // The ticked bookmark's id goes to the bookmark delete path.
        assertTrue(Wait.until(() -> Wait.sent().matches("(?s).*job=del&sign=5931d5c5ab94cec924d7951d128307c1 \\[[^\\n]*ids\\[\\]=71.*")));
        assertTrue(Wait.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // Splitting with limit -1 keeps the trailing pieces, so the count of pieces is one more
        // than the count of matches. One delete request gives 2 pieces, minus 1 gives 1.
        assertEquals("the unticked delete sent nothing", 1, Wait.sent().split("job=del&sign=5931", -1).length - 1);
    }
}
