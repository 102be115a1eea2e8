/*
 * Drives the image picker the way a post screen does. open routes to the picker with ARouter for a
 * result, passing the already chosen paths as imageUrls, and then builds the picker from the
 * intent that route started. Gallery is registered as the media store's provider and answers every
 * query with one row per entry of its static sPaths. A test fills sPaths before the permission
 * result reaches the activity. The grant test follows the rows into the grid, selects one and
 * reads the result intent; the refusal test checks the toast and an empty grid.
 */
package com.pellebex.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellebex.common.R;
import com.pellebex.common.Wait;
import com.pellebex.common.databinding.ItemSelectImageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Picking images from the device's gallery for a post. */
@RunWith(RobolectricTestRunner.class)
public class AddImageActivityTest {
    /**
     * Order matters: the permission request is compared against this list as a list, and the same
     * array is handed back in the results.
     */
    private static final String[] ASKED = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The device's media store: its image rows are id, path, orientation. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it keeps whatever the last test set; it is empty by default, which gives a
         * cursor with no rows.
         */
        static String[] sPaths = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns come from the caller's projection, and each row below carries three
            // values, so MatrixCursor throws if the projection does not have exactly three
            // columns.
            MatrixCursor rows = new MatrixCursor(projection);
            for (int i = 0; i < sPaths.length; i++) {
                // The id is the index, so three paths give ids 0, 1 and 2.
                rows.addRow(new Object[]{i, sPaths[i], 0});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opened for a result the way the post screens do, with the images already chosen. */
    private static AddImageActivity open(String... chosen) throws Exception {
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/common/AddImageActivity")
                .withStringArrayList("imageUrls", new ArrayList<>(Arrays.asList(chosen))).navigation(post, 5);
        // The request code 5 passed to navigation is not checked; only the started intent is used.
        return Robolectric.buildActivity(AddImageActivity.class, shadowOf(post).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void theGalleryShowsExistingPicturesAndReturnsTheChosenOnes() throws Exception {
        String kept = File.createTempFile("kept", ".png").getPath();
        String added = File.createTempFile("added", ".png").getPath();
        AddImageActivity activity = open(kept);
        assertEquals(Arrays.asList(ASKED), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Three rows: the pre-chosen file, a path with no file behind it, and a new file.
        Gallery.sPaths = new String[]{kept, "/gone/deleted.png", added};
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Request code 1 with both permissions granted, handed to the activity directly instead of
        // through a permission prompt.
        activity.onRequestPermissionsResult(1, ASKED, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.image_list);
        assertTrue(Wait.until(() -> grid.getChildCount() > 0));
        // Of the three rows, only the two existing files remain.
        assertEquals("the missing file is left out", 2, grid.getAdapter().getItemCount());
        // Row 0 is the pre-chosen file, so it shows as selected before any tap.
        assertEquals(View.VISIBLE, ItemSelectImageBinding.bind(grid.getChildAt(0)).selectTag.getVisibility());
        grid.getChildAt(1).performClick();
        // Idles so that the click's changes to the row are applied before its tag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ItemSelectImageBinding.bind(grid.getChildAt(1)).selectTag.getVisibility());
        activity.findViewById(R.id.tvRight).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result keeps the pre-chosen path first, then the newly tapped one.
        assertEquals(Arrays.asList(kept, added), shadowOf(activity).getResultIntent().getStringArrayListExtra("imageUrls"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingStorageShowsWhyAndListsNothing() throws Exception {
        AddImageActivity activity = open();
        // One denial out of the two is enough for the refusal.
        activity.onRequestPermissionsResult(1, ASKED, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.load_image_permission_not_allow), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.image_list)).getAdapter().getItemCount());
    }
}
