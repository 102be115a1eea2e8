/*
 * Handles a finished book download. It derives the file type from the extension, builds a
 * LocalBook, rejects zero-size files with a toast and stores the rest through DbLocalBookDao.
 * Plain files then open the offline reader route, while compressed ones are shown in a reusable
 * UnZipDialog. Progress and failure callbacks do nothing.
 */
package com.pellebex.common.dialog;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.ToastFactory;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.pellebex.common.model.db.DbLocalBookDao;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.common.utils.DownloadUtil;

public class DownloadCallBack implements DownloadUtil.OnDownloadListener {

    private final FragmentManager mFragmentManager;

    private UnZipDialog zipDialog;

    public DownloadCallBack(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Override
    public void onDownloadSuccess(String aid, String cid, String bookUrl, String bookName, String bookZip) {
        QLog.e("asdfdfads", bookZip);
        String fileType;
        try {
            // The type is the extension including its dot, so "book.zip" gives ".zip". With no
            // dot, lastIndexOf returns -1, substring throws, and the type falls back to ".txt".
            fileType = bookZip.substring(bookZip.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
            fileType = ".txt";
        }
        LocalBook localBook = new LocalBook();
        localBook.aid = aid;
        // An empty or null cid is stored as "1".
        localBook.cid = TextUtils.isEmpty(cid) ? "1" : cid;
        localBook.bookUrl = bookUrl;
        localBook.bookZip = bookZip;
        localBook.bookName = bookName;

        boolean txt = false;
        // Compressed books are size-checked through getZip(); any other type first gets bookPath
        // set and is checked through getBook(). A zero size returns before saving, so nothing is
        // stored.
        if (CheckUtils.isCompressionBook(fileType)) {
            if (FileManager.getInstance().getFileSize(localBook.getZip()) == 0) {
                ToastFactory.showWarpToast("文件已损坏");
                return;
            }
        } else {
            txt = true;
            localBook.bookPath = bookZip;
            if (FileManager.getInstance().getFileSize(localBook.getBook()) == 0) {
                ToastFactory.showWarpToast("文件已损坏");
                return;
            }
        }
        // The value returned by the save call, converted to a string, becomes the local id.
        localBook.localId = String.valueOf(DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(localBook));

        if (txt) {
            ARouter.getInstance()
                    .build("/qmReader/OfflineReaderActivity")
                    .withString("BOOK_PATH", bookZip)
                    .navigation();
        } else {
            showZipDialog(localBook);
        }
    }

    private void showZipDialog(LocalBook localBook) {
        // Without a FragmentManager the compressed book is still saved, but no unzip dialog
        // appears.
        if (mFragmentManager == null) {
           return;
        }
        // One UnZipDialog is created lazily and reused, and it is given the new book before each
        // show.
        if (zipDialog == null) {
            zipDialog = new UnZipDialog();
        }
        zipDialog.setLocalBook(localBook);
        zipDialog.show(mFragmentManager);
    }

    @Override
    public void onDownloading(long progress, long total) {

    }

    @Override
    public void onDownloadFailed() {

    }

}
