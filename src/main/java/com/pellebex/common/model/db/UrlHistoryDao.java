/*
 * Keeps visited URLs with their titles in the url_history table and returns them in pages of 20,
 * highest _id first. insert drops any earlier row with the same url before adding the new one, so
 * each url appears once. delete matches on _id instead, so the bean needs the id that getData read
 * back.
 */
package com.pellebex.common.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellebex.common.model.bean.UrlHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class UrlHistoryDao {

    private SQLiteDatabase db;
    private final String TABLE_NAME = "url_history";
    private int pageSize = 20;
    private static UrlHistoryDao instance;

    private UrlHistoryDao() {
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    public static UrlHistoryDao getInstance() {
        if (instance == null) {
            synchronized (UrlHistoryDao.class) {
                if (instance == null) {
                    instance = new UrlHistoryDao();
                }

            }
        }
        return instance;
    }


    public void insert(UrlHistoryBean bean) {

        if (bean == null) return;

        db.delete(TABLE_NAME, "url=?", new String[]{bean.getUrl() + ""});

        ContentValues values = new ContentValues();
        values.put("title", bean.getTitle());
        values.put("url", bean.getUrl());

        db.insert(TABLE_NAME, null, values);
    }

    public void deleteTable() {
        db.execSQL("delete from " + TABLE_NAME);
    }

    public void delete(UrlHistoryBean bean) {
        if (bean == null) return;

        db.delete(TABLE_NAME, "_id=?", new String[]{bean.getId() + ""});
    }

    /**
     * Page 0 is treated as 1. hasMore compares the rows covered so far with the total: page 2
     * covers 40 rows, so a total of 45 gives true and a total of 40 gives false. The page query
     * uses limit 20 and offset 20 × (page − 1), so page 3 has offset 40.
     */
    public QueryResult getData(int page) {
        if (page == 0) page = 1;

        Cursor countCursor = db.rawQuery("select count(*)from " + TABLE_NAME, null);
        countCursor.moveToFirst();
        long total = countCursor.getLong(0);
        QueryResult result = new QueryResult();
        result.page = page;
        result.hasMore = pageSize * page < total;
        countCursor.close();

        String sql = String.format("select * from " + TABLE_NAME + " order by _id desc limit %s offset %s;", pageSize, pageSize * (page - 1));

        Cursor cursor = db.rawQuery(sql, null);

        List<UrlHistoryBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            UrlHistoryBean item = new UrlHistoryBean();
            item.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            item.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            list.add(item);
        }
        cursor.close();
        result.list = list;
        return result;
    }


    /**
     * One page of results: the rows, the page number used, and whether more rows follow.
     */
    public class QueryResult {
        public List<UrlHistoryBean> list;
        public int page;
        public boolean hasMore;
    }

}
