/*
 * Keeps a browsing history in the "history" SQLite table through one shared writable database
 * handle. insert removes any row with the same tid before adding the bean, so each tid is stored
 * once. getData reads every row back with the highest _id first and rebuilds the images field
 * through saveImages.
 */
package com.pellebex.common.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellebex.common.model.bean.HistoryBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryDao {

    private SQLiteDatabase db;
    private int pageSize = 20;
    private static HistoryDao instance;

    private HistoryDao() {
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    /**
     * Creates the single instance lazily under a class lock; the database is opened on the first
     * call.
     */
    public static HistoryDao getInstance() {
        if (instance == null) {
            synchronized (HistoryDao.class) {
                if (instance == null) {
                    instance = new HistoryDao();
                }

            }
        }
        return instance;
    }


    public void insert(HistoryBean bean) {

        if (bean == null) return;

        // Deleting the old row first means that re-inserting a tid replaces it with a new row
        // instead of adding a duplicate.
        db.delete("history", "tid=?", new String[]{bean.tid + ""});

        ContentValues values = new ContentValues();
        values.put("tid", bean.tid);
        values.put("fid", bean.fid);
        values.put("tag", bean.tag);
        values.put("_from", bean.from);
        values.put("title", bean.title);
        values.put("images", bean.getImages());

        // "images" is passed as the null column hack, so an insert with empty values still writes
        // a row.
        db.insert("history", "images", values);
    }

    public void deleleTable() {
        // Removes every row but keeps the table.
        db.execSQL("delete from  history");
    }

    public void delete(HistoryBean bean) {
        if (bean == null) return;

        db.delete("history", "tid=?", new String[]{bean.tid + ""});
    }

    public List<HistoryBean> getData() {
        Cursor cursor = db.rawQuery("select * from history order by _id desc", null);

        List<HistoryBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            HistoryBean item = new HistoryBean();
            item.tid = cursor.getInt(cursor.getColumnIndex("tid"));
            item.fid = cursor.getInt(cursor.getColumnIndex("fid"));
            item.tag = cursor.getString(cursor.getColumnIndex("tag"));
            item.from = cursor.getString(cursor.getColumnIndex("_from"));
            item.title = cursor.getString(cursor.getColumnIndex("title"));
            item.saveImages(cursor.getString(cursor.getColumnIndex("images")));
            list.add(item);
        }
        cursor.close();
        return list;
    }


    /**
     * Holds one page of rows, its page number, and whether more pages follow.
     */
    public class QueryResult {
        public List<HistoryBean> list;
        public int page;
        public boolean hasMore;
    }

}
