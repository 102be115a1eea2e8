/*
 * Extracts a local book's archive into a per-archive folder under the app's "UpZip" directory and
 * turns each non-empty extracted file into a child LocalBook record. The archive path comes from
 * bookZip. The target folder is wiped and recreated before extraction, so each run starts from an
 * empty folder. Each child record is saved through DbLocalBookDao before the view hears of the
 * result. The view gets either the child list or an error message, and each callback is skipped
 * when no view is attached.
 */
package com.pellebex.common.mvp.presenter;

import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.db.DbLocalBookDao;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.common.mvp.contract.UpZipContract;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.common.utils.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpZipPresenter extends BasePresenter<UpZipContract.UpZipView> implements UpZipContract.IUpZipPresenter {

    public UpZipPresenter(UpZipContract.UpZipView view) {
        super(view);
    }

    @Override
    public void upZip(LocalBook localBook) {
        String fileUrl = localBook.bookZip;
        // Takes the text between the last slash and the last dot, e.g. "/sdcard/books/novel.zip"
        // gives "novel". bookZip must have a dot after its last slash, otherwise the end index is
        // -1 or before the start and substring throws.
        String zipName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.lastIndexOf("."));
        String folderPath = FileManager.getInstance().getFileConfig().getAppFile("UpZip" + File.separator + zipName);
        File file = new File(folderPath);
        // Old contents are removed first so files from an earlier extraction of the same archive
        // name cannot appear in the result list.
        if (file.exists()) {
            deleteRecursively(file);
        }
        FileManager.getInstance().createFile(folderPath);

        // The suffix keeps its dot, e.g. ".rar". The contains check is case-sensitive, so ".RAR"
        // goes to unZipFile.
        String fileSuffix = localBook.bookZip.substring(localBook.bookZip.lastIndexOf("."));
        boolean unZip = fileSuffix.contains("rar") ? ZipUtils.unRarFile(localBook.bookZip, file.getPath()) : ZipUtils.unZipFile(localBook.bookZip, file.getPath());
        // On failure the partly filled folder is deleted before the error is reported.
        if (!unZip) {
            if (file.exists()) {
                deleteRecursively(file);
            }
            if (mView != null) {
                mView.onUpZipError("附件解压失败");
            }
        } else {
            // Only a directory result is scanned; otherwise neither view callback runs.
            if (file.isDirectory()) {
                List<File> list = FileManager.getInstance().getFiles(file);
                ArrayList<LocalBook> localBooks = new ArrayList<>();
                for (File file1 : list) {
                    if (FileManager.getInstance().getFileSize(file1) == 0) {
                        continue;
                    }
                    LocalBook localBook1 = new LocalBook();
                    // Each child copies aid and bookUrl from the archive's record and points back
                    // to it through parentId = localId.
                    localBook1.aid = localBook.aid;
                    // Text books are readable directly through bookPath; any other file is stored
                    // in bookZip, the field this method reads its input from.
                    if (CheckUtils.isTxtBook(file1)) {
                        localBook1.bookPath = file1.getPath();
                    } else {
                        localBook1.bookZip = file1.getAbsolutePath();
                    }
                    localBook1.bookUrl = localBook.bookUrl;
                    localBook1.cid = "1";
                    localBook1.parentId = localBook.localId;
                    localBook1.bookName = FileManager.getInstance().getFileName(file1);
                    localBooks.add(localBook1);
                }
                for (LocalBook book : localBooks) {
                    DbLocalBookDao.getInstance().saveLocalBook(book);
                }
                // An archive holding only zero-size files gives an empty list and is reported as
                // having no readable file.
                if (!localBooks.isEmpty()) {
                    if (mView != null) {
                        mView.onUpZipSuccess(localBooks);
                    }
                } else {
                    if (mView != null) {
                        mView.onUpZipError("附件不包含可阅读文件");
                    }
                }
            }
        }
    }

    /**
     * Depth-first delete, so directories are emptied before their own delete call. listFiles
     * returns null for a plain file, which ends the recursion. Failed deletes are not reported.
     */
    private static void deleteRecursively(File target) {
        File[] children = target.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        target.delete();
    }
}
