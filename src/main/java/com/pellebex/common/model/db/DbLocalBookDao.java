/*
 * Reads and writes rows of the localbook table and maps each row to a LocalBook, with one shared
 * writable database held by a lazily created singleton. Rows whose parentId is null are top-level
 * books and rows with a parentId are children. getAllBook lists only the top-level rows, while the
 * keyword, page and count queries cover every row. Saving writes only the fields that are non-null
 * and skips the insert when the current thread already holds the database lock. Query methods
 * close their cursor in finally, and when a read throws they print the error and return what they
 * had gathered so far.
 */
package com.pellebex.common.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cybetix.modlulelog.log.QLog;
import com.pellebex.common.model.db.entity.LocalBook;

import java.util.ArrayList;
import java.util.List;

public class DbLocalBookDao {
    private static DbLocalBookDao instance;
    /**
     * Opened once in the constructor through DBOpenHelper, so building the instance can trigger
     * table creation or upgrade.
     */
    private SQLiteDatabase db;

    private DbLocalBookDao() {
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    /**
     * Double-checked lazy creation, so every caller shares the same instance and database handle.
     */
    public static DbLocalBookDao getInstance() {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DbLocalBookDao();
                }
            }
        }
        return instance;
    }

    /**
     * Matches on book_url and keeps only rows that have either a parentId or a book_path. No match
     * gives an empty list, never null.
     */
    public List<LocalBook> getLocalBookByUrl(String url) {
        Cursor cursor = db.rawQuery("SELECT * FROM localbook WHERE book_url=? and (" +
                "parentId is not null or book_path is not null)", new String[]{url});
        List<LocalBook> localBooks = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                LocalBook localBook = new LocalBook();
                localBook.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                localBook.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                localBook.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                localBook.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                localBook.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                localBook.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                localBook.localId = cursor.getString(cursor.getColumnIndex("id"));
                localBook.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                localBooks.add(localBook);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return localBooks;
    }

    /**
     * Takes the first matching row, in whatever order SQLite returns it, since the query has no
     * ORDER BY. When nothing matches it returns an empty LocalBook instead of null, so callers
     * must check its fields, such as localId.
     */
    public LocalBook getLastLocalBook(String url) {
        Cursor cursor = db.rawQuery("SELECT * FROM localbook WHERE book_url=?", new String[]{url});
        LocalBook localBook = new LocalBook();
        try {
            if (cursor.moveToNext()) {
                localBook.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                localBook.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                localBook.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                localBook.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                localBook.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                localBook.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                localBook.localId = cursor.getString(cursor.getColumnIndex("id"));
                localBook.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return localBook;
    }

    public ArrayList<LocalBook> getAllBook() {
        // parentId null marks a top-level entry, and sorting by id DESC puts the most recently
        // inserted first.
        Cursor cursor = db.rawQuery("SELECT * FROM localbook WHERE parentId is null  ORDER BY id DESC", null);
        ArrayList<LocalBook> localBooks = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                LocalBook localBook = new LocalBook();
                localBook.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                localBook.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                localBook.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                localBook.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                localBook.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                localBook.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                localBook.localId = cursor.getString(cursor.getColumnIndex("id"));
                localBook.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                localBooks.add(localBook);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return localBooks;
    }

    /**
     * 保存在本地book表
     */
    public void saveLocalBook(LocalBook localBook) {
        if (localBook == null) {
            return;
        }
        long itemId = 0;
        ContentValues values = new ContentValues();
        // Omitted keys fall back to the column defaults, for example book_cid becomes '1' and the
        // others become null.
        if (localBook.aid != null) {
            values.put("book_aid", localBook.aid);
        }
        if (localBook.cid != null) {
            values.put("book_cid", localBook.cid);
        }
        if (localBook.bookUrl != null) {
            values.put("book_url", localBook.bookUrl);
        }
        if (localBook.bookZip != null) {
            values.put("book_zip", localBook.bookZip);
        }
        if (localBook.bookName != null) {
            values.put("book_name", localBook.bookName);
        }
        if (localBook.bookPath != null) {
            values.put("book_path", localBook.bookPath);
        }
        if (localBook.parentId != null) {
            values.put("parentId", localBook.parentId);
        }
        // When the calling thread already holds the database lock, nothing is written and the call
        // returns silently.
        if (!db.isDbLockedByCurrentThread()) {
            // Naming book_url as the null-column hack lets a LocalBook with every field null still
            // insert a row.
            itemId = db.insert("localbook", "book_url", values);
            QLog.e("TAG",itemId);
        }
    }

    /**
     * 先删除本地,再保存
     */
    public long saveLocalBookDeleteOldFile(LocalBook localBook) {
        if (localBook == null) {
            return 0;
        }
        long itemId = 0;
        ContentValues values = new ContentValues();
        if (localBook.aid != null) {
            values.put("book_aid", localBook.aid);
        }
        if (localBook.cid != null) {
            values.put("book_cid", localBook.cid);
        }
        if (localBook.bookUrl != null) {
            values.put("book_url", localBook.bookUrl);
        }
        if (localBook.bookZip != null) {
            values.put("book_zip", localBook.bookZip);
        }
        if (localBook.bookName != null) {
            values.put("book_name", localBook.bookName);
        }
        if (localBook.bookPath != null) {
            values.put("book_path", localBook.bookPath);
        }
        if (localBook.parentId != null) {
            values.put("parentId", localBook.parentId);
        }
        if (!db.isDbLockedByCurrentThread()) {
            // The delete happens only when the insert will also run, so a lock-skip leaves the old
            // row in place.
            delLocalBook(localBook);
            itemId = db.insert("localbook", "book_url", values);
            QLog.e("TAG",itemId);
        }
        return itemId;
    }

    /**
     * 根据id来删除本地表记录
     */
    public void delLocalBook(LocalBook localBook) {
        if (localBook == null) {
            return;
        }
        // Without a localId there is no row to target, so nothing is deleted.
        if (!TextUtils.isEmpty(localBook.localId)) {
            db.delete("localbook", "id=?", new String[]{localBook.localId});
        }
    }

    /**
     * 根据id去localbook表中查找
     */
    public List<LocalBook> queryById(long id) {
        // id is a long concatenated into the SQL, so no quoting is needed. Because id is the
        // primary key the list holds at most one book.
        Cursor cursor = db.rawQuery("SELECT * FROM localbook WHERE id =" + id + " ORDER BY id DESC", null);
        ArrayList<LocalBook> localBooks = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                LocalBook localBook = new LocalBook();
                localBook.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                localBook.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                localBook.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                localBook.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                localBook.localId = cursor.getString(cursor.getColumnIndex("id"));
                localBook.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                localBook.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                localBook.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                localBooks.add(localBook);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return localBooks;
    }

    /**
     * 本地图书搜索
     */
    public ArrayList<LocalBook> queryByKeyword(String keyword) {
        // The keyword is wrapped as %keyword%, so any % or _ inside it also act as wildcards, and
        // a null keyword becomes the literal text "%null%". Child rows are included, since there
        // is no parentId filter.
        Cursor cursor = db.rawQuery("SELECT * FROM localbook WHERE book_name LIKE ? ORDER BY id DESC",
                new String[]{"%" + keyword + "%"});
        ArrayList<LocalBook> localBooks = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                LocalBook localBook = new LocalBook();
                localBook.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                localBook.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                localBook.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                localBook.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                localBook.localId = cursor.getString(cursor.getColumnIndex("id"));
                localBook.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                localBook.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                localBook.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                localBooks.add(localBook);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return localBooks;
    }

    /**
     * 分页查询
     */
    public ArrayList<LocalBook> queryByPage(int currentPage) {
        // Pages are 1-based with 10 rows each: page 3 gives LIMIT 20,10, which is rows 21 to 30
        // counting newest first.
        Cursor cursor = db.rawQuery("SELECT * FROM localbook ORDER BY id DESC LIMIT " + (currentPage - 1) * 10 + "," + 10, null);
        ArrayList<LocalBook> localBooks = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                LocalBook localBook = new LocalBook();
                localBook.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                localBook.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                localBook.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                localBook.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                localBook.localId = cursor.getString(cursor.getColumnIndex("id"));
                localBook.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                localBook.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                localBook.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                localBooks.add(localBook);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return localBooks;
    }

    /**
     * Counts every row, children included, using the same page size of 10 as queryByPage.
     */
    public int getTotalPage() {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) AS totalSize FROM localbook ORDER BY id", null);
        int totalItemNumber = 0;
        int totalPage = 1;
        try {
            // An empty cursor leaves the count at 0, which the formula below turns into 1 page.
            if (cursor.moveToFirst()) {
                totalItemNumber = cursor.getInt(cursor.getColumnIndex("totalSize"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        // This is (rows - 1) / 10 in integer division plus one. 0 rows gives 1 page, 20 rows gives
        // 2 pages, 25 rows gives 3 pages.
        int number = (totalItemNumber - 1) / 10;
        totalPage = number + 1;
        return totalPage;
    }
}
