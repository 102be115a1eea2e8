/*
 * Reaches ReportUserActivity the way a user does: through the report button of a ChatActivity
 * opened for user 200 while user 100 is logged in. One test feeds an album result with a
 * three-byte image, types a reason and commits. It then checks that the multipart request carried
 * session, both user ids, the text and the file, and that a toast shows once the screen finishes.
 * The other test commits with no text and expects a prompt toast while the screen stays open.
 */
package com.pellebex.mudulemessage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellebex.appqmworkshop.Ui;
import com.pellebex.community.Wait;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ActivityReportUserBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Reporting a user with text and images, from the chat with that user. */
@RunWith(RobolectricTestRunner.class)
public class ReportUserActivityTest {

    /**
     * Logging in first gives the request its sessionid s100 and uid 100. The chat's USER_ID "200"
     * is what ends up as report_uid in the report.
     */
    private static ReportUserActivity open() {
        Wait.login("100");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("USER_ID", "200")).setup().get();
        chat.findViewById(R.id.tvReport).performClick();
        return Robolectric.buildActivity(ReportUserActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    private static ActivityReportUserBinding binding(ReportUserActivity activity) {
        // The binding root is two levels above clContent, so moving clContent in the layout breaks
        // this lookup.
        return ActivityReportUserBinding.bind((View) activity.findViewById(R.id.clContent).getParent().getParent());
    }

    @Test
    public void aReportCarriesItsTextAndThePickedImage() throws IOException {
        ReportUserActivity activity = open();
        ActivityReportUserBinding binding = binding(activity);
        File image = new File(activity.getCacheDir(), "proof.png");
        // Three bytes are written so the logged request can be matched against "3 bytes".
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // the album's answer (the picker itself wants an ImageEngine that the app does not set)
        activity.onActivityResult(ReportUserActivity.PIC_REQUEST_CODE_ALBUM, Activity.RESULT_OK,
                Ui.albumAnswer(image));
        // One picked image makes the count 2, so the list holds one item beyond the images.
        assertEquals(2, binding.rvImages.getAdapter().getItemCount());

        binding.etContent.setText("辱骂他人");
        Wait.requests();
        binding.tvCommit.performClick();
        // The log and the toast are read only after the activity finishes, which is when the
        // commit has gone through.
        Wait.until(activity::isFinishing);
        String sent = Wait.requests();
        assertTrue(sent, sent.contains("POST /api/member/report multipart [sessionid=s100, uid=100, report_uid=200, content=辱骂他人, images[]=<proof.png, 3 bytes>]"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlankReportIsRefused() {
        ReportUserActivity activity = open();
        binding(activity).tvCommit.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // A refused report leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
