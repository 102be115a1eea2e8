package com.pellebex.common.model.db;

import android.database.sqlite.SQLiteDatabase;

import com.pellebex.common.model.db.entity.Book;

/**
 * The reader's records of a book file (tables book, chapter and bookmarks, keyed by book_name).
 */
public class DBHelper {
    private static DBHelper instance;
    private final SQLiteDatabase db;

    private DBHelper() {
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    public static DBHelper getInstance() {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Removes the book's row with its chapters and bookmarks.
     */
    public void deleteBook(Book book) {
        if (book == null || book.getBookName() == null) {
            return;
        }
        String[] args = new String[]{book.getBookName()};
        db.delete("book", "book_name=?", args);
        db.delete("chapter", "book_name=?", args);
        db.delete("bookmarks", "book_name=?", args);
    }
}
