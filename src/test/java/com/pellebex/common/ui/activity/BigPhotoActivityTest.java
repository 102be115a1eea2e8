/*
 * Tests the photo viewer's save button for a VIP and for an ordinary user. open stores user 7 with
 * the given VIP flag, grants camera and storage, and routes to the viewer with two image urls at
 * position 1, so the second one, served by the test server, is shown. Wait.nextStarted waits for
 * the intent started on ARouter's thread. The VIP test catches the gallery write in a byte stream
 * registered for the media store's first image uri. The ordinary-user test looks for the VIP
 * dialog and checks that no toast was added.
 */
package com.pellebex.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellebex.appqmworkshop.TestWorkshopApplication;
import com.pellebex.common.R;
import com.pellebex.common.Wait;
import com.pellebex.common.databinding.ActivityBigPhotoBinding;
import com.pellebex.common.databinding.DialogVipHintBinding;
import com.pellebex.common.dialog.VipHintDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

/** The photo viewer; saving is counted per user on the server and watermarks the picture. */
@RunWith(RobolectricTestRunner.class)
public class BigPhotoActivityTest {

    /** The server counts 4 saves today against 3 allowed (server-data api/inset/photosaveinfo). */
    private static ActivityBigPhotoBinding open(String isVip) throws InterruptedException {
        UserInfo user = new UserInfo();
        user.setUid("7");
        user.setIsvip(isVip);
        AccountInfoManager.getInstance().saveAccountInfo(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String photo = TestWorkshopApplication.server.baseUrl() + "files/img/photo.png";
        // Position 1 picks the second url, so unused.png is never shown; the page label counts
        // from 1, which gives 2/2.
        ARouter.getInstance().build("/common/BigPhotoActivity").withInt("POSITION", 1).withString("pid", "88")
                .withStringArrayList("imageUrls", new ArrayList<>(Arrays.asList("unused.png", photo))).navigation();
        BigPhotoActivity activity = Robolectric.buildActivity(BigPhotoActivity.class, Wait.nextStarted()).setup().get();
        // The binding is bound to the save button's parent, which this layout uses as its root.
        return ActivityBigPhotoBinding.bind((View) activity.findViewById(R.id.btn_save).getParent());
    }

    @Test
    public void aVipSavesTheShownPictureWithTheWatermark() throws Exception {
        ActivityBigPhotoBinding screen = open("1");
        assertEquals("2/2", screen.tvPage.getText().toString());
        // The screen's first row in the gallery.
        boolean[] closed = {false};
        // A byte buffer whose close only records the call, so the written bytes can still be read
        // afterwards.
        ByteArrayOutputStream saved = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);

        screen.btnSave.performClick();
        // String.valueOf turns a missing toast into the text null, so startsWith does not throw
        // while the save is still running.
        assertTrue(Wait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功")));
        // The picture in the gallery is the downloaded one redrawn with the watermark, not the original.
        assertTrue(saved.size() > 0);
        // The path is resolved against the working directory the tests run in.
        byte[] original = Files.readAllBytes(Paths.get("src/test/server-data/common/files/img/photo.png"));
        // Differing bytes show that the picture was redrawn before it was written.
        assertFalse(Arrays.equals(original, saved.toByteArray()));
        // The gallery entry's stream is closed once written.
        assertTrue(closed[0]);
    }

    @Test
    public void anOrdinaryUserOverTheDailyCountIsOfferedVipInsteadOfASave() throws Exception {
        ActivityBigPhotoBinding screen = open("0");
        BigPhotoActivity activity = (BigPhotoActivity) screen.getRoot().getContext();
        // The toast count is taken before the tap, so the test can prove the tap adds none.
        int toasts = ShadowToast.shownToastCount();
        screen.btnSave.performClick();
        VipHintDialog[] dialog = new VipHintDialog[1];
        // Each poll searches the fragments until the dialog exists and has built its Dialog, whose
        // views are read next.
        assertTrue(Wait.until(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof VipHintDialog) dialog[0] = (VipHintDialog) fragment;
            }
            return dialog[0] != null && dialog[0].getDialog() != null;
        }));
        DialogVipHintBinding hint = DialogVipHintBinding.bind((View) dialog[0].getDialog().findViewById(R.id.btn_right).getParent());
        assertEquals("普通用户每天下载3次哦\n开通vip不限制", hint.tvTitle.getText().toString());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
