/*
 * Opens the follow, fan, friend, user search and friend picker screens the way the app does,
 * through ARouter paths, then builds each started Intent with Robolectric. Rows are found by their
 * shown text, and each action is checked by a toast, a logged request or the activity's result.
 */
package com.pellebex.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellebex.account.R;
import com.pellebex.account.Wait;
import com.pellebex.account.databinding.ActivitySearchUserBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Follows, fans, friends, searching users and picking a friend. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowActivityTest {

    /**
     * Navigation without an Activity starts from the application, so the Intent is taken from the
     * application's shadow. type must be the class that the path routes to.
     */
    private static <T extends Activity> T route(String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        return Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the whole list row instead of the TextView, so buttons inside that row can be found.
     */
    private static View shown(Activity activity, String text) {
        View screen = activity.getWindow().getDecorView();
        assertTrue(text, Wait.until(() -> Wait.row(screen, text) != null));
        return Wait.row(screen, text);
    }

    @Test
    public void followsCanBeDroppedAndFansAndFriendsAreListed() {
        Wait.login();
        Wait.forget();
        MyFollowActivity follows = route("/account/MyFollowActivity", MyFollowActivity.class);
        View painter = shown(follows, "Painter");
        // The unfollow button is looked up within the Painter row, so only that user is
        // unfollowed.
        Wait.find(painter, "取消关注").performClick();
        assertTrue(Wait.until(() -> follows.getString(R.string.unfollow_success_tip).equals(ShadowToast.getTextOfLatestToast())));
        // This is read after the success toast, by which time the unfollow request has been
        // answered and logged.
        assertTrue(Wait.sent().contains("action=delattention"));
        // Painter stays listed after the unfollow, and the button in that row now reads 关注.
        assertNotNull(Wait.find(shown(follows, "Painter"), "关注"));

        shown(route("/account/MyFansActivity", MyFansActivity.class), "Writer");
        shown(Robolectric.buildActivity(MyFriendActivity.class).setup().get(), "Painter");
    }

    @Test
    public void searchNeedsAKeywordAndAFriendCanBePicked() {
        Wait.login();
        SearchUserActivity search = route("/account/SearchUserActivity", SearchUserActivity.class);
        ActivitySearchUserBinding binding = Wait.binding(search);
        Wait.click(binding.tvSearchUser);
        // With etSearch still empty, the click shows this toast straight away, so it is read
        // without waiting.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        binding.etSearch.setText("Po");
        // performClick skips Wait.click's pause, because the previous click's pause has already
        // passed.
        binding.tvSearchUser.performClick();
        shown(search, "Poet");

        // As the post editor's "@ a friend" opens it, for a result.
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigating with an Activity and request code 7 starts the picker for a result, so its
        // Intent lands on the editor's shadow and the picker's result can be read.
        ARouter.getInstance().build("/account/SelectFriendActivity").navigation(editor, 7);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        SelectFriendActivity select = Robolectric.buildActivity(SelectFriendActivity.class, pick).setup().get();
        shown(select, "Painter").performClick();
        // tip confirms the pick. The picker must then be finishing with RESULT_OK and the picked
        // name under USER_NAME.
        select.findViewById(R.id.tip).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("Painter", shadowOf(select).getResultIntent().getStringExtra("USER_NAME"));
    }
}
