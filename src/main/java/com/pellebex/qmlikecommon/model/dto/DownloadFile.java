/*
 * Wraps a file as a selectable item for a diff-based list, optionally tied to a local book record.
 * Name, size, date and extension are read from the wrapped file, and each falls back to empty or
 * zero when the file is null. There are two delete paths. delete removes the file and the book row
 * matched by its file name. deleteLocalBook clears the book's database entries, bookmarks, zip
 * archive and unpacked folder.
 */
package com.pellebex.qmlikecommon.model.dto;

import android.text.TextUtils;

import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.db.DBHelper;
import com.pellebex.common.model.db.DbLocalBookDao;
import com.pellebex.common.model.db.entity.Book;
import com.pellebex.common.model.db.entity.LocalBook;

import java.io.File;
import java.io.Serializable;

public class DownloadFile implements Serializable, IDiffInterface {

    private File file;
    private boolean isSelect;
    public LocalBook book;

    public DownloadFile(File file) {
        this.file = file;
    }

    /**
     * Prefers the book's zip archive as the shown file and uses the book file only when getZip
     * returns null.
     */
    public DownloadFile(LocalBook book){
        this.book = book;
        File file = book.getZip();
        if (file == null) {
            file = book.getBook();
        }
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void toggle(){
        isSelect = !isSelect;
    }

    public String getName(){
        return file == null ? "" : file.getName();
    }

    public long getSize() {
        return file == null ? 0 : file.length();
    }

    public long getDate() {
        return file == null ? 0 : file.lastModified();
    }

    /**
     * Builds a Book holding only the file name, so the database row for that name is removed
     * before the file itself. Returns the result of the file delete.
     */
    public synchronized boolean delete() {
        if(file != null){
            Book book = new Book();
            book.setBookName(file.getName());
            DBHelper.getInstance().deleteBook(book);
            return file.delete();
        }
        return false;
    }

    /**
     * Returns true whenever book is non-null, whatever the individual deletions do. The cached
     * book entry and its bookmarks are reset to 0 only when bookPath is non-empty.
     */
    public synchronized boolean deleteLocalBook() {
        if(book != null){
            if (!TextUtils.isEmpty(book.bookPath)) {
                Book cacheBook = new Book();
                cacheBook.setBookName(new File(book.bookPath).getName());
                DBHelper.getInstance().deleteBook(cacheBook);
                CacheHelper.setBookmarkStart(cacheBook.getBookName(), 0);
                CacheHelper.setBookmarkEnd(cacheBook.getBookName(), 0);
            }
            DbLocalBookDao.getInstance().delLocalBook(book);
            if (book.getZip() != null) {
                book.getZip().delete();
            }
            if (book.getZipFolder() != null) {
                FileManager.getInstance().deleteFolderFile(book.getZipFolder().getPath(), true);
            }
            return true;
        }
        return false;
    }

    public String getExtensionName(){
        if(file != null){
            return FileManager.getInstance().getExtensionName(file.getName());
        }
        return "";
    }

    @Override
    public String getDiffItemId() {
        // Book-backed items are identified by localId, and plain file items by path.
        if (book == null) {
            return file == null ? "" : file.getPath();
        }
        return book.localId;
    }

    @Override
    public String getDiffContent() {
        return toString();
    }

    @Override
    public String toString() {
        return "DownloadFile{" +
                "file=" + file +
                ", isSelect=" + isSelect +
                ", book=" + book +
                '}';
    }
}
