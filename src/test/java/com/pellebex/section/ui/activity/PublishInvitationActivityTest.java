/*
 * Publishes posts through PublishInvitationActivity and checks the requests. Attachments are
 * uploaded as Filedata, and the post_thread request carries the board fid, the category type and
 * the attachment id. open builds the screen from the given intent, waits for the first category
 * row and fills in the title and content, so every test starts with text but no category.
 * attachImage then feeds a two-byte image through the picker result. The chosen category decides
 * the fid: board 5's single category in one test, and position 2 of the list shown without a fid
 * in another.
 */
package com.pellebex.section.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.appqmworkshop.Ui;
import com.pellebex.community.Wait;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ActivityPublishPostBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Publishing a post with an image and a file in a board's category. */
@RunWith(RobolectricTestRunner.class)
public class PublishInvitationActivityTest {

    private PublishInvitationActivity activity;
    private ActivityPublishPostBinding binding;

    /**
     * Opens board 5 with EXTRA_RESULT set.
     */
    private void open() {
        open(new Intent().putExtra("EXTRA_FID", 5).putExtra("EXTRA_RESULT", true));
    }

    private void open(Intent intent) {
        Wait.login("100");
        activity = Robolectric.buildActivity(PublishInvitationActivity.class, intent).setup().get();
        binding = ActivityPublishPostBinding.bind((View) activity.findViewById(R.id.input_title).getParent());
        // Categories load after setup, and row 0 must exist before any test clicks it.
        Wait.until(() -> binding.categoryList.findViewHolderForAdapterPosition(0) != null);
        binding.inputTitle.setText("求一本书");
        binding.inputContent.setText("春天的书");
    }

    /** Picks cover.png, two bytes, in the image picker. */
    private void attachImage() throws IOException {
        File image = new File(activity.getCacheDir(), "cover.png");
        Files.write(image.toPath(), new byte[]{1, 2});
        // Row 0 of the attachment list is the tile that adds an image.
        row(binding.addFileList, 0).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker returns its paths under imageUrls, here a list of one.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("imageUrls", new ArrayList<>(Collections.singletonList(image.getPath()))));
    }

    /**
     * Returns the laid-out row and throws NullPointerException if the position has no holder yet,
     * so callers wait for the row first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aPostWithAnImageAndAFileIsUploadedThenPublished() throws IOException {
        open();
        // Board 5 offers a single category.
        assertEquals(1, binding.categoryList.getAdapter().getItemCount());
        row(binding.categoryList, 0).performClick();

        attachImage();
        // After one image the attachment list grows to three items, and position 2 then serves as
        // the file tile.
        Wait.until(() -> binding.addFileList.getAdapter().getItemCount() == 3);

        File book = new File(activity.getCacheDir(), "book.txt");
        // Each of the three characters takes three bytes in UTF-8, which gives the 9 bytes
        // asserted below.
        Files.write(book.toPath(), "第一章".getBytes());
        row(binding.addFileList, 2).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(book)));
        // chooseFile becomes visible once a file has been attached.
        assertEquals(View.VISIBLE, binding.chooseFile.getVisibility());

        activity.findViewById(R.id.tvRight).performClick();
        Wait.until(activity::isFinishing);
        assertEquals("发布帖子成功", ShadowToast.getTextOfLatestToast());
        String sent = Wait.requests();
        // Both files are uploaded and logged by name and size.
        assertTrue(sent, sent.contains("Filedata=<cover.png, 2 bytes>") && sent.contains("Filedata=<book.txt, 9 bytes>"));
        // p_type=11 comes from the clicked category, and flashattarr[]=901 lists an attachment id
        // on the post.
        assertTrue(sent, sent.contains("oauth=post_thread") && sent.contains("p_type=11") && sent.contains("fid=5")
                && sent.contains("atc_title=求一本书") && sent.contains("flashattarr[]=901"));
    }

    @Test
    public void aPostWithAnImageInAChosenTopicGoesToThatTopic() throws IOException {
        // No EXTRA_FID is given, so the board comes from the chosen category; row 2 is awaited
        // separately because open only waits for row 0.
        open(new Intent().putExtra("EXTRA_RESULT", true));
        Wait.until(() -> binding.categoryList.findViewHolderForAdapterPosition(2) != null);
        row(binding.categoryList, 2).performClick();

        attachImage();

        activity.findViewById(R.id.tvRight).performClick();
        Wait.until(activity::isFinishing);
        // Ui.line takes only the post_thread line out of all requests, so fields on the upload
        // lines cannot satisfy the check.
        String post = Ui.line(Wait.requests(), "oauth=post_thread");
        // The category at position 2 sends fid=576 together with the image's attachment id.
        assertTrue(post, post.contains("fid=576") && post.contains("flashattarr[]=901"));
    }

    @Test
    public void aPostWithoutACategoryIsRefused() {
        open();
        // Publishing with a title and content but no category is refused, and the screen stays
        // open.
        activity.findViewById(R.id.tvRight).performClick();
        assertEquals("请选择一个分类", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
