/*
 * Checks HomeFragment as it runs on MainActivity's home tab, and checks the BannerLayout widget on
 * its own. openHome sets the login state, builds MainActivity, stores the activity and fragment in
 * fields, and waits for the six-row feed; list and taskList read those fields, so every feed or
 * task test must call openHome first. The game-task dialog and LoginDialog are looked up in
 * HomeFragment's child fragment manager, not the activity's. The banner tests host a BannerLayout
 * in a plain Activity at a fixed 300 by 200 size, with no home feed at all.
 */
package com.pellebex.appqmworkshop.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybetix.banner.BannerLayout;
import com.cybetix.banner.IBannerData;
import com.cybetix.designworks.databinding.ItemDesignWorkBinding;
import com.pellebex.appqmworkshop.R;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.appqmworkshop.model.dto.BannerDto;
import com.pellebex.appqmworkshop.ui.activity.DesignUserHomeActivity;
import com.pellebex.appqmworkshop.ui.activity.FixedDesignActivity;
import com.pellebex.appqmworkshop.ui.activity.MainActivity;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.databinding.WorkspaceItemHomeHeaderBinding;
import com.pellebex.designworks.databinding.DialogGameTaskBinding;
import com.pellebex.designworks.databinding.ItemGameTaskBinding;
import com.pellebex.designworks.ui.activity.DecorationWorkDetailActivity;
import com.pellebex.designworks.ui.dialog.GameTaskDialog;
import com.pellebex.moduleauth.dialog.LoginDialog;
import com.pellebex.qmworkshop.databinding.WorkspaceItemHomeMenuBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The home feed and the game tasks, on main's home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Both fields stay null until openHome assigns them; list and taskList dereference mHome.
     */
    private MainActivity mActivity;
    private HomeFragment mHome;

    /** Main opened as the launcher does, its home list filled: header, banner, menu, three works. */
    private RecyclerView openHome(boolean login) {
        if (login) {
            LoginResult result = new LoginResult();
            result.setSessionid("session-1");
            result.setWinduid("1");
            AccountInfoManager.getInstance().saveLoginResult(result);
        } else {
            AccountInfoManager.getInstance().loginOut();
        }
        // Cleared so that MainActivity does not show its home guide during these tests.
        CacheHelper.setHomeGuide(false);
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mHome = Ui.find(mActivity.getSupportFragmentManager(), HomeFragment.class);
        RecyclerView list = list().getRecyclerView();
        // Six rows are the three fixed rows (positions 0 to 2) plus one page of three works
        // (positions 3 to 5).
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 6));
        return list;
    }

    private RefreshRecyclerView list() {
        // This returns the refresh wrapper, not the list: callers take getRecyclerView for rows,
        // while the pull gesture at Ui.drag is applied to the wrapper itself.
        return mHome.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void feedShowsBannerAndWorksRefreshesLoadsMoreAndOpensAWorkAndItsAuthor() {
        RecyclerView list = openHome(true);
        ViewGroup indicator = Ui.item(list, 1).findViewById(R.id.ll_indicator);
        // Two dots at row 1 mean the feed's banner data holds two entries.
        assertEquals(2, indicator.getChildCount());
        assertEquals("Sample work one", ItemDesignWorkBinding.bind(Ui.item(list, 3)).tvName.getText().toString());

        // Scrolling far past the end must append exactly one more page, taking six rows to nine;
        // the idle and the second check then confirm that no further page arrives.
        list.scrollBy(0, 5000);
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 9));
        Ui.idle();
        assertEquals(9, list.getAdapter().getItemCount());
        Ui.item(list, 0);
        // The list must return to the top before the drag, or the downward pull would scroll it
        // instead of refreshing.
        assertTrue(Ui.until(() -> !list.canScrollVertically(-1)));
        Ui.drag(list(), 100, 50, 400);
        // After the refresh the count goes back to six, so a refresh replaces the loaded pages
        // instead of adding to them.
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 6));

        // Row 4 is the second work (row 3 is the first), and its DecorationDto reaches the detail
        // screen with id 102.
        Ui.item(list, 4).performClick();
        Intent work = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(DecorationWorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("102", ((DecorationDto) work.getParcelableExtra("EXTRA_DECORATION")).getId());
        WorkspaceItemHomeHeaderBinding.bind(Ui.item(list, 0)).ivAvatar.performClick();
        Intent author = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(DesignUserHomeActivity.class.getName(), author.getComponent().getClassName());
        // The author id is 1, the same winduid that openHome saved for the logged-in user.
        assertEquals("1", author.getStringExtra("USER_ID"));
    }

    @Test
    public void gameTasksTakeATaskIntoTheDesignerAndClaimAReward() {
        RecyclerView list = openHome(true);
        WorkspaceItemHomeMenuBinding menu = WorkspaceItemHomeMenuBinding.bind(Ui.item(list, 2));
        menu.ivCallForPages.performClick();
        RecyclerView tasks = taskList();
        ItemGameTaskBinding take = ItemGameTaskBinding.bind(Ui.item(tasks, 0));
        assertEquals("去领取", take.tvConfirm.getText().toString());
        take.tvConfirm.performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below can still read it.
        assertTrue(Ui.until(() -> shadowOf(mActivity).peekNextStartedActivity() != null));
        assertEquals(FixedDesignActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());

        // The dialog is opened again because the first task left for the designer; taskList looks
        // the dialog up anew.
        menu.ivCallForPages.performClick();
        ItemGameTaskBinding reward = ItemGameTaskBinding.bind(Ui.item(taskList(), 2));
        assertEquals("领取奖励", reward.tvConfirm.getText().toString());
        reward.tvConfirm.performClick();
        assertTrue(Ui.until(() -> "领取奖励成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Three banners make six pages and three dots; each page lights the dot of its banner. */
    @Test
    public void withThreeBannersTheLitDotFollowsThePageShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerLayout banner = new BannerLayout(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(300, 200));
        List<IBannerData> banners = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            banners.add(new IBannerData() {
                @Override
                public int getResId() {
                    return R.drawable.defult_banner;
                }

                @Override
                public String getTitle() {
                    return "";
                }

                @Override
                public String getUrl() {
                    return "";
                }
            });
        }
        banner.setUrls(banners);
        Ui.idle();
        ViewPager pager = banner.findViewById(R.id.view_pager);
        ViewGroup dots = banner.findViewById(R.id.ll_indicator);
        // The drawable that dot 0 shows at page 0 is taken as the lit one; the loop compares dot
        // drawables by identity against it.
        Object lit = ((ImageView) dots.getChildAt(0)).getDrawable();
        for (int step = 1; step <= 3; step++) {
            // Each step moves one page with no animation; the lit dot is current % 3, so page 4,
            // for example, lights dot 1.
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            assertSame(lit, ((ImageView) dots.getChildAt(pager.getCurrentItem() % 3)).getDrawable());
        }
    }

    /** One banner makes one page: auto-play must not move on to a page its view cannot fill. */
    @Test
    public void aSingleBannerStaysOnItsOnlyPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerLayout banner = new BannerLayout(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(300, 200));
        banner.setUrls(Collections.singletonList(new BannerDto()));
        // The main looper clock moves on six seconds, so any timed page change due in that span
        // has run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, ((ViewPager) banner.findViewById(R.id.view_pager)).getCurrentItem());
    }

    private RecyclerView taskList() {
        // The result is not asserted here; if the dialog never appears, the find below returns
        // null and the next line fails.
        Ui.until(() -> Ui.find(mHome.getChildFragmentManager(), GameTaskDialog.class) != null);
        GameTaskDialog dialog = Ui.find(mHome.getChildFragmentManager(), GameTaskDialog.class);
        RecyclerView tasks = DialogGameTaskBinding.bind(Ui.root(dialog)).recyclerView.getRecyclerView();
        // The task list is ready only once it holds three rows: row 0 takes a task and row 2
        // claims a reward.
        assertTrue(Ui.until(() -> tasks.getAdapter().getItemCount() == 3));
        return tasks;
    }

    @Test
    public void theMenuShowsOnlyItsWiredEntriesAndDesigningAsksAGuestToLogInFirst() {
        // The guest case, so the design entry below must ask for login instead of starting a
        // screen.
        RecyclerView list = openHome(false);
        ViewGroup menu = (ViewGroup) Ui.item(list, 2);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Only visible children are collected; each one must be a TextView, or the cast
            // throws.
            if (menu.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.append(((TextView) menu.getChildAt(i)).getText()).append(' ');
            }
        }
        // The trailing space comes from the separator appended after every label.
        assertEquals("征稿 插画 壁纸 玩法 ", shown.toString());
        WorkspaceItemHomeMenuBinding.bind(Ui.item(list, 2)).ivDesignWallpaper.performClick();
        Ui.idle();
        // Nothing was started, and the prompt is found in the home fragment's child manager
        // instead.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertNotNull(Ui.find(mHome.getChildFragmentManager(), LoginDialog.class));
    }
}
