/*
 * Follows one book share from end to end. ARouter opens PublishFileActivity, the file picker's
 * result leads to PublishFileConfirmActivity, and publishing there uploads the file with its
 * description and stores a LocalBook. Each screen is built from the intent the previous one
 * started, so the steps can only run in this order.
 */
package com.pellebex.section.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellebex.common.model.db.DbLocalBookDao;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.community.Wait;
import com.pellebex.section.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Sharing a book file: pick it, describe it, upload it, keep it as a local book. */
@RunWith(RobolectricTestRunner.class)
public class PublishFileActivityTest {

    @Test
    public void aPickedBookIsUploadedAndKeptLocally() throws IOException {
        Wait.login("100");
        ARouter.getInstance().build("/section/PublishFileActivity").navigation();
        // ARouter starts the screen from the application context, so the started intent is read
        // from the application's shadow.
        PublishFileActivity pick = Robolectric.buildActivity(PublishFileActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        pick.findViewById(R.id.iv_add).performClick();
        Intent chooser = shadowOf(pick).getNextStartedActivityForResult().intent;
        File book = new File(pick.getCacheDir(), "spring.zip");
        // Four bytes are written, which the upload line later reports as 4 bytes.
        Files.write(book.toPath(), new byte[]{'P', 'K', 3, 4});
        // The chooser answers with a file Uri pointing at the cached zip.
        shadowOf(pick).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(book)));

        PublishFileConfirmActivity confirm = Robolectric.buildActivity(PublishFileConfirmActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        // The confirm screen shows the picked file's name.
        assertEquals("spring.zip", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) confirm.findViewById(R.id.et_content)).setText("一本春天的书");
        confirm.findViewById(R.id.tvRight).performClick();
        Wait.until(confirm::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        String sent = Wait.requests();
        // The request must be an attach add that carries the file by name and size, plus the typed
        // description.
        assertTrue(sent, sent.contains("action=attach&job=add") && sent.contains("attach=<spring.zip, 4 bytes>")
                && sent.contains("descrip=一本春天的书"));
        // The first stored book has aid 88, and its path ends in /files/book/book.zip rather than
        // the picked file's name.
        LocalBook kept = DbLocalBookDao.getInstance().getAllBook().get(0);
        assertEquals("88", kept.aid);
        assertTrue(kept.bookUrl, kept.bookUrl.endsWith("/files/book/book.zip"));
    }
}
