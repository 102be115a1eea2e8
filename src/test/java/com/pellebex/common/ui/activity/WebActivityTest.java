/*
 * Covers the web screen's share sheet and QQ share path, the request filter its WebViewClient
 * builds from the cached host and ad white lists, and the collect button for logged-out and
 * logged-in users. open starts WebActivity through its own startActivity with the title Page and
 * builds the screen from the started intent. screen binds the layout through the share button's
 * parent. The filter and link checks call the installed WebViewClient directly instead of loading
 * pages.
 */
package com.pellebex.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.cybetix.social.Platform;
import com.cybetix.social.share.OnShareListener;
import com.cybetix.social.share.SocialShareBuilder;
import com.cybetix.social.share.SocialShareManager;
import com.pellebex.appqmworkshop.ServerLog;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.R;
import com.pellebex.common.Wait;
import com.pellebex.common.databinding.ActivityWebBinding;
import com.pellebex.common.databinding.DialogShareBinding;
import com.pellebex.common.dialog.ShareDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.moduleauth.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** The web screen's share sheet, host white list and login redirect. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * The bare host activity exists only so that startActivity has something to start from.
     */
    private static WebActivity open(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.startActivity(host, url, "Page");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static ActivityWebBinding screen(WebActivity activity) {
        return ActivityWebBinding.bind((View) activity.findViewById(R.id.iv_share).getParent());
    }

    @Test
    public void theShareSheetReachesTheShareSdks() {
        WebActivity activity = open("https://page.example/a");
        ActivityWebBinding screen = screen(activity);
        assertEquals("Page", screen.name.getText().toString());
        assertEquals(View.VISIBLE, screen.ivShare.getVisibility());
        screen.ivShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDialog) dialog = (ShareDialog) fragment;
        }
        DialogShareBinding sheet = DialogShareBinding.bind((View) dialog.getDialog().findViewById(R.id.qq).getParent());
        // Destroying the manager first means the mTencent checked at the end comes from this tap's
        // share.
        SocialShareManager.getInstance().destroy();
        sheet.qqZnoe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Passes if the dialog is gone or no longer showing.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertNotNull("the QQ SDK got the share", SocialShareManager.getInstance().mTencent);
    }

    @Test
    public void aQzoneShareWithAnIconUrlReachesTheQqSdk() {
        WebActivity activity = open("https://page.example/a");
        String[] heard = new String[1];
        // No wait follows, so the test needs the listener to be called before share returns.
        SocialShareManager.getInstance().share(SocialShareBuilder.create(Platform.QQ_ZONE).setActivity(activity).setTitle("Page")
                .setUrl("https://page.example/a").setIconUrl("https://page.example/icon.png"), new OnShareListener() {
            @Override
            public void onShareSuccess() {
                heard[0] = "shared";
            }

            @Override
            public void onShareError(String msg) {
                heard[0] = msg;
            }
        });
        // the QQ stand-in answers every share as a device without QQ does
        assertEquals("QQ is not installed", heard[0]);
    }

    @Test
    public void pagesOutsideTheWhiteListsLoadNothingButTheirWhiteListedParts() {
        // Only trusted.example is a white-listed host, and no ad host is white-listed.
        CacheHelper.setHostWhite(new ArrayList<>(Collections.singletonList("trusted.example")));
        CacheHelper.setAdWhite(new ArrayList<>());
        WebActivity other = open("https://other.example/page");
        WebViewClient client = shadowOf(screen(other).webView).getWebViewClient();
        // A non-null response means the WebView gets that reply instead of loading the script.
        assertNotNull("blocked", client.shouldInterceptRequest(screen(other).webView, "https://ads.example/ad.js"));
        // Null lets the WebView load the url itself, so this search url gets through even on a
        // page outside the white list.
        assertNull(client.shouldInterceptRequest(screen(other).webView, "https://m.sm.cn/s?q=a"));

        WebActivity trusted = open("https://trusted.example/page");
        WebViewClient trustedClient = shadowOf(screen(trusted).webView).getWebViewClient();
        // On a white-listed host, the same script is not intercepted.
        assertNull(trustedClient.shouldInterceptRequest(screen(trusted).webView, "https://ads.example/ad.js"));
    }

    @Test
    public void collectingWhileLoggedOutGoesToLoginWithThePage() throws Exception {
        // Clears the saved login, so the collect tap meets a logged-out user.
        AccountInfoManager.getInstance().saveLoginResult(null);
        WebActivity activity = open("https://page.example/a");
        ActivityWebBinding screen = screen(activity);
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // The login intent below is expected to carry this link's url, not the url the screen was
        // opened with.
        assertFalse("http links stay in the web view", client.shouldOverrideUrlLoading(screen.webView, "https://page.example/b"));
        screen.ivCollect.performClick();
        Intent login = Wait.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("https://page.example/b", login.getStringExtra("EXTRA_URL"));
        assertEquals("Page", login.getStringExtra("EXTRA_TITLE"));
        // The web screen closes as it sends the user to log in.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collectingWhileLoggedInPostsThePageAndSaysSo() throws Exception {
        Ui.login("7", "s7");
        // The log position is taken before the tap, so only lines logged after it are searched.
        int from = ServerLog.length();
        screen(open("https://page.example/a")).ivCollect.performClick();
        // Waits until one logged line holds the collect action together with the page's title and
        // url.
        assertTrue("the add was posted", Wait.until(() -> Ui.line(ServerLog.since(from),
                "POST /m/api.php?action=viewurllist", "job=add", "title=Page", "url=https://page.example/a") != null));
        // Awaited on its own, since the answer to the post comes back off the main thread.
        assertTrue(Wait.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
