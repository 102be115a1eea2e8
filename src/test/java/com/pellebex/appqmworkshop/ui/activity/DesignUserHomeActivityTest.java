/*
 * Opens an author's home page for user 2 the way callers do, through DesignUserHomeActivity.start,
 * and checks it against the test server's answers. It covers the profile fields, a follow, the
 * three works with a click into a work's detail, and the collection tab's one work. It also checks
 * that the VIP badge reflects the shown user rather than the signed-in viewer. Tapping the avatar
 * must ask a guest to log in but open the mine panel for a signed-in user. Server answers arrive
 * asynchronously, so each check on loaded data polls with Ui.until.
 */
package com.pellebex.appqmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.appqmworkshop.R;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.appqmworkshop.ui.fragment.MyDesignWorkFragment;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designlevel.databinding.ActivityDesignUserHomeBinding;
import com.pellebex.designlevel.ui.dialog.MineDialog;
import com.pellebex.designworks.databinding.ItemDesignWorkBinding;
import com.pellebex.designworks.ui.activity.DecorationWorkDetailActivity;
import com.pellebex.moduleauth.dialog.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An author's home page: profile, follow, works and collected works. */
@RunWith(RobolectricTestRunner.class)
public class DesignUserHomeActivityTest {

    /**
     * The activity opened last by open. works and the fragment lookups read it, so a second open
     * in one test replaces it.
     */
    private DesignUserHomeActivity mActivity;

    /** Opened through its start method, as home and the mine panel do. */
    private ActivityDesignUserHomeBinding open(String userId) {
        // A plain host activity records the Intent that start builds, so the screen gets exactly
        // the extras its callers send.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DesignUserHomeActivity.start(caller, userId);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        mActivity = Robolectric.buildActivity(DesignUserHomeActivity.class, intent).setup().get();
        return Ui.binding(mActivity);
    }

    /**
     * The viewer is uid 1 with session-1, while every page opened here is for uid 2, another user.
     */
    private static void login() {
        LoginResult result = new LoginResult();
        result.setSessionid("session-1");
        result.setWinduid("1");
        AccountInfoManager.getInstance().saveLoginResult(result);
    }

    /** The list of the tab showing MyDesignWorkFragment.FROM_MY or FROM_COLLECTION, once made. */
    private RecyclerView works(int from) {
        // Tabs are told apart by the EXTRA_FROM argument their fragment was created with, not by
        // position. Returns null while no such fragment is added, which is why callers poll.
        for (Fragment page : mActivity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyDesignWorkFragment && page.getArguments().getInt("EXTRA_FROM") == from) {
                return ((RefreshRecyclerView) page.getView().findViewById(R.id.recyclerView)).getRecyclerView();
            }
        }
        return null;
    }

    @Test
    public void showsTheProfileFollowsAndListsWorksAndCollections() {
        login();
        ActivityDesignUserHomeBinding home = open("2");
        assertTrue(Ui.until(() -> "Stand-in user".equals(home.tvUserName.getText().toString())));
        assertEquals("A user of the stand-in server", home.tvTips.getText().toString());
        assertEquals("20", home.layoutDig.tvValue.getText().toString());
        assertTrue(Ui.until(() -> works(MyDesignWorkFragment.FROM_MY) != null
                && works(MyDesignWorkFragment.FROM_MY).getAdapter().getItemCount() == 3));
        assertEquals("6", home.layoutDynamic.tvValue.getText().toString());
        // Each view must show with a size, and a tap at its centre must land on it rather than on
        // something drawn above it.
        Ui.assertReachable(home.ivAdd, home.ivAvatar, home.ivHi, works(MyDesignWorkFragment.FROM_MY));
        Ui.assertReachable(Ui.item(works(MyDesignWorkFragment.FROM_MY), 0));

        // The follow is checked only through the toast that the server's answer leads to.
        home.ivAdd.performClick();
        assertTrue(Ui.until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));

        // The second work opens DecorationWorkDetailActivity.
        Ui.item(works(MyDesignWorkFragment.FROM_MY), 1).performClick();
        Intent work = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(DecorationWorkDetailActivity.class.getName(), work.getComponent().getClassName());

        // The collection tab's list may not exist until the tab is selected, so
        // works(FROM_COLLECTION) is polled.
        home.tabLayout.getTabAt(1).select();
        assertTrue(Ui.until(() -> works(MyDesignWorkFragment.FROM_COLLECTION) != null
                && works(MyDesignWorkFragment.FROM_COLLECTION).getAdapter().getItemCount() == 1));
        assertEquals("Collected work", ItemDesignWorkBinding.bind(Ui.item(works(MyDesignWorkFragment.FROM_COLLECTION), 0)).tvName.getText().toString());
    }

    @Test
    public void theVipBadgeFollowsTheShownUserNotTheViewer() {
        AccountInfoManager.getInstance().saveAccountInfo(null); // an earlier test's profile: the wait below is for this sign-in's
        login();
        // Waits for this sign-in's profile fetch, so the flag set next lands on the profile the
        // page will read.
        assertTrue(Ui.until(() -> AccountInfoManager.getInstance().getUserInfo() != null));
        AccountInfoManager.getInstance().getUserInfo().setIsvip("1"); // a VIP viewer; the shown user has isvip "0"
        ActivityDesignUserHomeBinding home = open("2");
        assertTrue(Ui.until(() -> "Stand-in user".equals(home.tvUserName.getText().toString())));
        // The badge stays gone although the viewer is VIP, because it follows the shown user's
        // isvip.
        assertEquals(View.GONE, home.ivVip.getVisibility());
    }

    @Test
    public void theAvatarOpensTheMinePanelOrAsksAGuestToLogIn() {
        // Signed out, the avatar opens LoginDialog. Ui.find also searches nested fragment managers
        // for it.
        AccountInfoManager.getInstance().loginOut();
        open("2").ivAvatar.performClick();
        Ui.idle();
        assertNotNull(Ui.find(mActivity.getSupportFragmentManager(), LoginDialog.class));

        login();
        // A second open replaces mActivity, so the lookup below searches the new page.
        open("2").ivAvatar.performClick();
        Ui.idle();
        assertNotNull(Ui.find(mActivity.getSupportFragmentManager(), MineDialog.class));
    }
}
