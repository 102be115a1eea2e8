/*
 * Edits a logged-in profile under Robolectric and checks what each edit sends to the server
 * through Wait.sent(). The avatar path goes pick, crop, then upload, with the test acting as the
 * gallery and the crop app by feeding results back. The birthday comes from the date picker, and
 * the nickname and signature open EditProfileActivity, each prefilled with its own current value.
 */
package com.pellebex.moduleauth.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.pellebex.account.Wait;
import com.pellebex.common.databinding.ActivitySelectPicBinding;
import com.pellebex.common.ui.activity.SelectPicDialog;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityEditNameBinding;
import com.pellebex.moduleauth.databinding.ActivityUserInfoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Edit the profile: avatar upload, birthday, nickname (phone and signature share its screen). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void avatarBirthdayAndNicknameAreSentToTheServer() throws IOException {
        Wait.login();
        // Storage and camera permissions are granted before the screen starts, ahead of the avatar
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ActivityUserInfoBinding profile = Wait.binding(activity);
        assertEquals("Reader", profile.layoutName.tvValue.getText().toString());
        Wait.forget();

        // Avatar: pick from the album, crop, upload.
        profile.faceLayout.performClick();
        Wait.until(() -> pictureDialog(activity) != null);
        Wait.<ActivitySelectPicBinding>binding(pictureDialog(activity)).btnPickPhoto.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Acts as the gallery: returns RESULT_OK with an image URI, which makes the activity start
        // a crop.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        // The crop intent's EXTRA_OUTPUT names the file the upload will read; the test creates it
        // with 3 bytes, and the upload is then expected to report 3 bytes under that file name.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(Wait.until(() -> "更换头像成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Wait.sent().contains("multipart [attachment_=<" + cropped.getName() + ", 3 bytes>, info_type=face"));

        // Birthday: the date picker's answer.
        ShadowToast.reset();
        Wait.click(profile.layoutBirthday.getRoot());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: (2001, 2, 5) is 5 March, sent as bday=2001-3-5 with no zero
        // padding.
        picker.updateDate(2001, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Wait.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Wait.sent().contains("bday=2001-3-5"));

        // Nickname: its own screen, confirmed from the title bar.
        Wait.click(profile.layoutName.getRoot());
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ActivityEditNameBinding name = Wait.binding(edit);
        assertEquals("Reader", name.edit.getText().toString());
        // The leading and trailing spaces are expected to be trimmed, so the request carries
        // username=New name.
        name.edit.setText(" New name ");
        edit.findViewById(R.id.tvRight).performClick();
        assertTrue(Wait.until(edit::isFinishing));
        assertEquals("修改昵称成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Wait.sent().contains("username=New name"));
    }

    @Test
    public void theSignatureScreenStartsFromTheSignatureNotTheNickname() {
        Wait.login();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Wait.click(Wait.<ActivityUserInfoBinding>binding(activity).layoutSign.getRoot());
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Opening from the signature row prefills "Hello", not the nickname "Reader".
        assertEquals("Hello", Wait.<ActivityEditNameBinding>binding(edit).edit.getText().toString());
    }

    /**
     * Returns the picture dialog fragment if it has been added, else null, for polling.
     */
    private static SelectPicDialog pictureDialog(UserInfoActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectPicDialog) {
                return (SelectPicDialog) fragment;
            }
        }
        return null;
    }
}
