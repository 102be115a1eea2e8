/*
 * Checks the local book store from both ends: DownloadCallBack and DownloadUtil write or refuse a
 * downloaded book, and the My downloads page of MyCollectionActivity reads it back. The list tests
 * start the collection screen through its own startActivity on a bare host activity, take the
 * intent it started, and build the real screen from that intent. They then look up the
 * MyDownloadFragment among the screen's fragments. Anything answered off the main thread is
 * awaited with Wait.until, which keeps idling the main looper for up to 5 s.
 */
package com.pellebex.common.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.qmlikecommon.databinding.ItemMyDownloadBinding;
import com.pellebex.account.ui.activity.MyCollectionActivity;
import com.pellebex.appqmworkshop.TestWorkshopApplication;
import com.pellebex.common.R;
import com.pellebex.common.Wait;
import com.pellebex.common.dialog.DownloadCallBack;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.common.utils.DownloadUtil;
import com.pellebex.qmlikecommon.ui.fragment.MyDownloadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The local book database: a finished download is stored, then listed under My downloads. */
@RunWith(RobolectricTestRunner.class)
// The collection screen's header takes a small screen's whole height.
public class LocalBookDatabaseTest {

    @Test
    public void aDownloadedBookIsStoredAndListed() throws Exception {
        // A one-line text file is the finished download; a later test shows an empty file is
        // refused, so this one needs content.
        File book = File.createTempFile("book", ".txt");
        Files.write(book.toPath(), "第一章".getBytes("UTF-8"));
        // The book is reported with aid 501 and an empty cid, and the callback is given no host;
        // its effect is checked only through the DAO, by url.
        new DownloadCallBack(null).onDownloadSuccess("501", "", "http://files.example/spring.txt", "Spring.txt", book.getPath());
        List<LocalBook> stored = DbLocalBookDao.getInstance().getLocalBookByUrl("http://files.example/spring.txt");
        assertEquals(1, stored.size());
        // The empty cid given at download comes back as "1", so the stored row does not simply
        // copy the cid argument.
        assertEquals("1", stored.get(0).cid);

        // Granted before the screen is built, so any storage check the screen makes during setup
        // already sees the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        MyCollectionActivity.startActivity(mine, 2);
        // Built from the intent that startActivity put on the host, so the screen gets the extras
        // it was started with, including the 2 passed above.
        ActivityController<MyCollectionActivity> screen = Robolectric.buildActivity(MyCollectionActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        MyCollectionActivity collection = screen.get();
        RecyclerView downloads = null;
        // If more than one MyDownloadFragment is attached, the last one found wins; if none is,
        // downloads stays null and the wait below fails on it.
        for (Fragment fragment : collection.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyDownloadFragment) {
                downloads = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // An effectively final copy, because the lambda below cannot capture the reassigned
        // variable.
        RecyclerView list = downloads;
        // The rows are loaded off the main thread, so this waits until at least one is laid out.
        assertTrue(Wait.until(() -> list.getChildCount() > 0));
        // Row 0 must be the book just stored, even when earlier tests have left other books in the
        // list.
        assertEquals("newest first", "Spring.txt", ItemMyDownloadBinding.bind(list.getChildAt(0)).name.getText().toString());
        // The other tabs' lists may still be on their way: closed, the screen drops them instead of toasting in the next test.
        screen.pause().stop().destroy();
    }

    @Test
    public void aPageThatIsNotANumberIsRefusedWithoutACrash() throws Exception {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        MyCollectionActivity.startActivity(mine, 2);
        ActivityController<MyCollectionActivity> screen = Robolectric.buildActivity(MyCollectionActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        View downloads = null;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyDownloadFragment) {
                downloads = fragment.getView();
            }
        }
        ((EditText) downloads.findViewById(R.id.etPage)).setText("abc");
        // The page field holds text that is no number; the test expects a toast from the click and
        // no exception.
        downloads.findViewById(R.id.btnOk).performClick();
        assertEquals("没有这一页哦", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
    }

    @Test
    public void anEmptyDownloadIsRefusedAsDamagedAndNotStored() throws Exception {
        File empty = File.createTempFile("empty", ".txt");
        // A zero-byte file reported as a success, this time with cid 3.
        new DownloadCallBack(null).onDownloadSuccess("502", "3", "http://files.example/empty.txt", "Empty.txt", empty.getPath());
        assertEquals("文件已损坏", ShadowToast.getTextOfLatestToast());
        // The refused file leaves no row under its url.
        assertEquals(0, DbLocalBookDao.getInstance().getLocalBookByUrl("http://files.example/empty.txt").size());
    }

    @Test
    public void aBookTheServerDoesNotHaveIsAFailedDownload() throws Exception {
        AtomicReference<String> end = new AtomicReference<>();
        // A path the test server does not serve, so the real download has to end in
        // onDownloadFailed rather than success.
        DownloadUtil.instance().download("503", "", TestWorkshopApplication.server.baseUrl() + "files/books/gone.txt", "Gone.txt", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String aid, String cid, String url, String name, String filePath) {
                end.set("success");
            }

            @Override
            public void onDownloading(long pro, long total) {
            }

            @Override
            public void onDownloadFailed() {
                end.set("failed");
            }
        });
        // Waits until either end callback has set a value; progress calls leave end null.
        assertTrue(Wait.until(() -> end.get() != null));
        assertEquals("failed", end.get());
    }
}
