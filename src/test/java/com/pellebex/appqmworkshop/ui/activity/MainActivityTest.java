/*
 * Drives MainActivity through Robolectric to check its bottom tabs, the mine panel, the home
 * guide, sign-in from the panel and the update-check flag. Each test sets account state through
 * AccountInfoManager and the guide flag through CacheHelper before it builds the activity, so that
 * state is already in place when setup runs. Views are reached by rebinding ActivityMainBinding on
 * the layout root, and fragments and dialogs through the activity's support fragment manager.
 * After a click, each test either calls Ui.idle or asserts a Ui.until condition before it reads
 * the result.
 */
package com.pellebex.appqmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.appqmworkshop.R;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.appqmworkshop.databinding.ActivityMainBinding;
import com.pellebex.appqmworkshop.ui.fragment.HomeFragment;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.designlevel.databinding.DialogMineBinding;
import com.pellebex.designlevel.ui.dialog.MineDialog;
import com.pellebex.designlevel.ui.fragment.DesignWorkFragment;
import com.pellebex.designworks.databinding.DialogSignBinding;
import com.pellebex.designworks.databinding.FragmentDecorationWorksBinding;
import com.pellebex.designworks.databinding.ItemSignBinding;
import com.pellebex.designworks.ui.dialog.SignDialog;
import com.pellebex.designworks.ui.fragment.DecorationWorksFragment;
import com.pellebex.moduleauth.dialog.LoginDialog;
import com.pellebex.mudulemessage.ui.fragment.MessageFragment;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Main tabs, mine panel (its entries with their words) and home guide; sign-in from the mine panel; the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Passes the activity's top-level support fragment manager, not a child one, so only fragments
     * registered there can be returned.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return Ui.find(activity.getSupportFragmentManager(), type);
    }

    /** The list of the works tab's first page, once made. */
    private static RecyclerView works(MainActivity activity) {
        // Returns null, instead of throwing, while the works fragment or its view does not exist
        // yet, so it can be polled inside Ui.until; the inner RecyclerView is taken out of the
        // wrapper that the binding exposes.
        DecorationWorksFragment page = find(activity, DecorationWorksFragment.class);
        return page == null || page.getView() == null ? null : FragmentDecorationWorksBinding.bind(page.getView()).recyclerView.getRecyclerView();
    }

    private static ActivityMainBinding binding(MainActivity activity) {
        // ActivityMainBinding.bind needs the layout root, and that root is reached here as the
        // parent of flContainer.
        return ActivityMainBinding.bind((View) activity.findViewById(R.id.flContainer).getParent());
    }

    @Test
    public void tabsSwitchKeepingTheirFragmentsAndMineOpensThePanel() {
        // Logged out and with the guide off, so the panel later shows its not-logged-in block and
        // the guide is not shown.
        AccountInfoManager.getInstance().loginOut();
        CacheHelper.setHomeGuide(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding main = binding(activity);
        HomeFragment home = find(activity, HomeFragment.class);
        assertFalse(home.isHidden());
        assertTrue(main.flHome.isSelected());
        // The labels and tab views are matched by index; each tab's first child must be a
        // TextView, or the cast below throws.
        String[] words = {"作品", "消息", "首页", "我的"};
        View[] tabs = {main.flImages, main.flMessage, main.flHome, main.flMine};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(words[i], ((TextView) ((ViewGroup) tabs[i]).getChildAt(0)).getText().toString());
            assertTrue(tabs[i].getWidth() > 0 && tabs[i].getHeight() > 0);
        }
        // The tab bar must reach the bottom of the root, and the container must end exactly where
        // the bar starts, so the two stack with no overlap.
        assertEquals(main.getRoot().getHeight(), main.llBottomTab.getBottom());
        assertEquals(main.llBottomTab.getTop(), main.flContainer.getBottom());

        main.flImages.performClick();
        Ui.idle();
        assertFalse(find(activity, DesignWorkFragment.class).isHidden());
        // The previous tab is hidden, not removed; the assertSame below relies on this to show
        // that home keeps the same instance across switches.
        assertTrue(home.isHidden());
        // The works list counts as ready only once its first page has exactly three items.
        assertTrue(Ui.until(() -> works(activity) != null && works(activity).getAdapter().getItemCount() == 3));
        Ui.assertReachable(works(activity));
        Ui.assertReachable(Ui.item(works(activity), 0));
        main.flMessage.performClick();
        Ui.idle();
        assertFalse(find(activity, MessageFragment.class).isHidden());
        main.flHome.performClick();
        Ui.idle();
        assertSame(home, find(activity, HomeFragment.class));
        assertFalse(home.isHidden());

        main.flMine.performClick();
        Ui.idle();
        // Mine stays selected while its panel is open, which differs from the other tabs that swap
        // fragments.
        assertTrue(main.flMine.isSelected());
        MineDialog mine = find(activity, MineDialog.class);
        DialogMineBinding panel = DialogMineBinding.bind(Ui.root(mine));
        assertEquals(View.VISIBLE, panel.llNotLogin.getVisibility());
        assertEquals(View.GONE, panel.llInfo.getVisibility());
        assertEquals("设置", panel.tvInfo.getText().toString());
        assertEquals("充值", panel.tvRecharge.getText().toString());
        assertEquals("客服", panel.tvServer.getText().toString());
        assertEquals("我的作品", panel.tvWorkers.getText().toString());
        // The close and logo icons must be laid out too, not only the four text entries.
        for (View entry : new View[] {panel.tvInfo, panel.tvRecharge, panel.tvServer, panel.tvWorkers, panel.ivClose, panel.ivPellebex}) {
            assertTrue(entry.getWidth() > 0 && entry.getHeight() > 0);
        }
        panel.btnLogin.performClick();
        Ui.idle();
        assertNotNull(find(activity, LoginDialog.class));
        // Once the sign-in button has opened LoginDialog, the selection has moved back to the home
        // tab.
        assertTrue(main.flHome.isSelected());
    }

    @Test
    public void homeGuideStepsToHiddenAndIsRemembered() {
        // Turning the flag on makes the guide visible on a fresh activity, as the next assertion
        // checks.
        CacheHelper.setHomeGuide(true);
        ActivityMainBinding main = binding(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.VISIBLE, main.ivGuide.getVisibility());
        // The first two clicks leave the guide visible and only the third hides it, so the guide
        // has three steps.
        main.ivGuide.performClick();
        Ui.idle();
        main.ivGuide.performClick();
        Ui.idle();
        assertEquals(View.VISIBLE, main.ivGuide.getVisibility());
        main.ivGuide.performClick();
        Ui.idle();
        assertEquals(View.GONE, main.ivGuide.getVisibility());
        // The flag is cleared once the guide ends, and the second activity built below starts with
        // the guide already gone.
        assertFalse(CacheHelper.getHomeGuide());
        ArrayList<View> next = new ArrayList<>();
        // No view under the root may still show the step button's text.
        main.getRoot().findViewsWithText(next, "下一步", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(next.isEmpty());
        main = binding(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.GONE, main.ivGuide.getVisibility());
    }

    @Test
    public void signingInFromTheMinePanelSignsTodayAndReissuesAMissedDay() {
        LoginResult login = new LoginResult();
        // A session id and a user id are enough for the panel to show its logged-in block, llInfo.
        login.setSessionid("session-1");
        login.setWinduid("1");
        AccountInfoManager.getInstance().saveLoginResult(login);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        binding(activity).flMine.performClick();
        Ui.idle();
        DialogMineBinding panel = DialogMineBinding.bind(Ui.root(find(activity, MineDialog.class)));
        assertEquals(View.VISIBLE, panel.llInfo.getVisibility());
        panel.tvSignIn.performClick();
        assertTrue(Ui.until(() -> find(activity, SignDialog.class) != null));
        RecyclerView days = DialogSignBinding.bind(Ui.root(find(activity, SignDialog.class))).recyclerView;
        // Three days are expected: row 0 is already signed, row 1 is a missed day and row 2 is
        // today.
        assertEquals(3, days.getAdapter().getItemCount());
        ItemSignBinding signed = ItemSignBinding.bind(Ui.item(days, 0));
        assertEquals(View.VISIBLE, signed.ivSigned.getVisibility());
        assertEquals(View.GONE, signed.tvReissue.getVisibility());

        ItemSignBinding today = ItemSignBinding.bind(Ui.item(days, 2));
        assertEquals("签到", today.tvReissue.getText().toString());
        // Today's button signs in, while the same button on the missed day triggers a reissue;
        // each outcome is told apart only by the latest toast text.
        today.tvReissue.performClick();
        assertTrue(Ui.until(() -> "签到成功,增加20金币".equals(ShadowToast.getTextOfLatestToast())));
        ItemSignBinding.bind(Ui.item(days, 1)).tvReissue.performClick();
        assertTrue(Ui.until(() -> "补签成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Bugly isn't initialised by the Application (its server is Tencent's), so the check itself
     * answers nothing here: this only sees that main asks for it with notifications on and survives.
     */
    @Test
    public void startingMainRunsTheUpdateCheckWithNotifications() {
        // Set to false first, so that reading true afterwards proves the activity set it during
        // setup.
        Beta.enableNotification = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Beta.enableNotification);
        assertFalse(activity.isFinishing());
    }
}
