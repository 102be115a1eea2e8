/*
 * Opens user 2's profile through ARouter and checks the loaded name, fan count, posts and tags. It
 * then follows the book list and album tabs into their detail screens and likes each one. Requests
 * are checked by searching what the server logged since Wait.forget, and likes by their toast. A
 * second test checks that the follow button is enabled for a user whose profile follows nobody.
 */
package com.pellebex.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellebex.account.Wait;
import com.pellebex.account.databinding.ActivityAlbumDetailBinding;
import com.pellebex.account.databinding.ActivityBookListBinding;
import com.pellebex.account.databinding.ActivityUserInfoMainBinding;
import com.pellebex.appqmworkshop.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Another user's profile with posts, book lists and albums; album and book list detail. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoMainActivityTest {

    /**
     * Navigation without an Activity starts from the application, so the Intent is read off the
     * application's shadow. The uid travels in the USER_ID extra.
     */
    private static UserInfoMainActivity open(String uid) {
        // As a post's author avatar opens it.
        ARouter.getInstance().build("/account/UserInfoMainActivity").withString("USER_ID", uid).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(UserInfoMainActivity.class, intent).setup().get();
    }

    @Test
    public void profileShowsTheUsersPostsBookListsAndAlbums() {
        Wait.login();
        Wait.forget();
        UserInfoMainActivity activity = open("2");
        View screen = activity.getWindow().getDecorView();
        ActivityUserInfoMainBinding profile = Wait.binding(activity);
        // The posts, the profile and its tags are three answers, in any order.
        assertTrue(Wait.until(() -> Wait.find(screen, "First sketch") != null && Wait.find(screen, "Fantasy") != null
                && "Painter".equals(profile.name.getText().toString())));
        // Read without waiting, once the name above is shown.
        assertEquals("粉丝　3", profile.tvFans.getText().toString());
        // Both pieces are searched for in the whole log since forget, so they need not be on the
        // same request line.
        assertTrue(Wait.sent().contains("oauth=get_user_info [") && Wait.sent().contains("uid=2"));
        // the posts asked for are this user's
        assertTrue(Wait.sent(), Ui.line(Wait.sent(), "oauth=get_user_new [", "uid=2") != null);

        // Book list tab, then its detail.
        profile.viewPager.setCurrentItem(1);
        // setCurrentItem(1) brings up the book list tab, whose row is polled before it is clicked.
        assertTrue(Wait.until(() -> Wait.row(screen, "Night reads") != null));
        Wait.row(screen, "Night reads").performClick();
        // The detail screen is started from the profile activity, so its Intent is taken from that
        // activity's shadow.
        BookListActivity bookList = Robolectric.buildActivity(BookListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(Wait.until(() -> Wait.find(bookList.getWindow().getDecorView(), "A quiet novel") != null));
        ActivityBookListBinding books = Wait.binding(bookList);
        // The like count is polled separately from the book shown above.
        assertTrue(Wait.until(() -> "喜欢•5".equals(books.tvLike.getText().toString())));
        books.btnLike.performClick();
        assertTrue(Wait.until(() -> "喜欢成功".equals(ShadowToast.getTextOfLatestToast())));

        // Album tab, then its detail.
        ShadowToast.reset();
        // Toasts were reset just before this, so the 喜欢成功 awaited below can only come from the
        // album like, not from the book list's earlier one.
        profile.viewPager.setCurrentItem(2);
        assertTrue(Wait.until(() -> Wait.row(screen, "Blue album") != null));
        Wait.row(screen, "Blue album").performClick();
        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(Wait.until(() -> Wait.find(album.getWindow().getDecorView(), "Brush set") != null));
        ActivityAlbumDetailBinding detail = Wait.binding(album);
        assertEquals("Blue things", detail.desc.getText().toString());
        detail.likeBtn.performClick();
        assertTrue(Wait.until(() -> "喜欢成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aUserWhoFollowsNobodyCanBeFollowed() {
        Wait.login();
        ActivityUserInfoMainBinding profile = Wait.binding(open("2"));
        // Waiting for the name means the profile answer, with its follow count of 0, has been
        // applied before the button is checked.
        assertTrue(Wait.until(() -> "Painter".equals(profile.name.getText().toString())));
        // Painter follows nobody (follow 0), which is no reason to refuse following Painter.
        assertTrue(profile.btnAttention.isEnabled());
    }
}
