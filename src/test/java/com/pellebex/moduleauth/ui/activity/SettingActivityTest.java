/*
 * Drives SettingActivity under Robolectric. It checks the cache label against files the test
 * writes into the app cache dir, and that confirming the clear dialog deletes them. It also
 * follows the update check through UpdateDialog and DownloadDialog to the installer intent and the
 * downloaded APK, and checks that the About screen shows a version. Dialogs are found by scanning
 * the activity's fragments, so each lookup waits until the wanted fragment has been added.
 */
package com.pellebex.moduleauth.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.pellebex.account.Wait;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.databinding.DialogConfirmBinding;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.moduleauth.databinding.ActivityAboutBinding;
import com.pellebex.moduleauth.databinding.ActivitySettingBinding;
import com.pellebex.moduleauth.databinding.DialogUpdateBinding;
import com.pellebex.moduleauth.ui.dialog.DownloadDialog;
import com.pellebex.moduleauth.ui.dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings: cache size and clearing, update check with the APK download, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Returns the first fragment of the given type in the activity's fragment manager, or null
     * while none is added, so callers can poll it inside Wait.until.
     */
    private static <T extends Fragment> T dialog(SettingActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void theCacheSizeShowsAndClearingEmptiesIt() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 300 * 1024 = 307200 bytes, so the label starts from a nonzero size that clearing
            // must change.
            out.write(new byte[300 * 1024]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivitySettingBinding settings = Wait.binding(activity);
        assertTrue(Wait.until(() -> settings.clearCacheItem.tvValue.getText().toString().startsWith("当前缓存：")));
        String before = settings.clearCacheItem.tvValue.getText().toString();
        Ui.assertReachable(settings.userInfoLayout);

        settings.clearCacheItem.getRoot().performClick();
        Wait.until(() -> dialog(activity, ConfirmDialog.class) != null);
        DialogConfirmBinding confirm = Wait.binding(dialog(activity, ConfirmDialog.class));
        // The confirming label sits on tvNegative, so that view is the one clicked to clear the
        // cache.
        assertEquals("确定", confirm.tvNegative.getText().toString());
        confirm.tvNegative.performClick();
        // Waiting for the label to change from its first text shows the clear has finished before
        // the file's deletion is checked.
        assertTrue(Wait.until(() -> !before.equals(settings.clearCacheItem.tvValue.getText().toString())));
        assertFalse(cached.exists());
    }

    @Test
    public void aCacheOfTenMillionBytesShowsInMegabytes() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 10,000,000 bytes / 1024 / 1024 = 9.5367 MiB, shown with two decimals as 9.54MB.
            out.write(new byte[10_000_000]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivitySettingBinding settings = Wait.binding(activity);
        assertTrue(Wait.until(() -> settings.clearCacheItem.tvValue.getText().toString().startsWith("当前缓存：")));
        assertEquals("当前缓存：9.54MB", settings.clearCacheItem.tvValue.getText().toString());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() {
        // The provider okdownload's own manifest declares, which a device creates at start.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Wait.<ActivitySettingBinding>binding(activity).updateCheckItem.getRoot().performClick();
        assertTrue(Wait.until(() -> dialog(activity, UpdateDialog.class) != null));
        DialogUpdateBinding update = Wait.binding(dialog(activity, UpdateDialog.class));
        assertEquals("Faster pages", update.tvDesc.getText().toString());
        update.btnInstall.performClick();
        assertTrue(Wait.until(() -> dialog(activity, DownloadDialog.class) != null));

        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity can still take it.
        assertTrue(Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is expected under the app's external files dir in the UpgradeApk folder, with a
        // length of 32 bytes.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("UpgradeApk"), "青蔓烟阁.apk");
        assertEquals(32, apk.length());
    }

    @Test
    public void aboutShowsTheVersion() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Wait.<ActivitySettingBinding>binding(activity).aboutUsItem.getRoot().performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The label must hold more than its prefix, so a version follows it.
        assertNotEquals("版本号：", Wait.<ActivityAboutBinding>binding(about).tvVersion.getText().toString());
        assertTrue(Wait.<ActivityAboutBinding>binding(about).tvVersion.getText().toString().startsWith("版本号："));
    }
}
