package com.pellebex.qmlikedatabase.model.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cybetix.mvp.base.BaseApplication;
import com.pellebex.qmlikedatabase.model.db.entity.PostHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The local post history (SQLite, one row per post, newest first). Pages hold PAGE_SIZE rows.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "qmlike.db";
    private static final String TABLE = "post_history";
    private static final int PAGE_SIZE = 20;
    private static DatabaseHelper sInstance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    private static synchronized SQLiteDatabase db() {
        if (sInstance == null) {
            sInstance = new DatabaseHelper(BaseApplication.getContext());
        }
        return sInstance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (tid TEXT PRIMARY KEY, fid TEXT, title TEXT, tag TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds the post, or moves it to the top when it is already there.
     */
    public static void savePostHistory(PostHistoryEntity entity) {
        db().execSQL("INSERT OR REPLACE INTO " + TABLE + " (tid, fid, title, tag, time) VALUES (?, ?, ?, ?, ?)",
                new Object[]{entity.getTid(), entity.getFid(), entity.getTitle(), entity.getTag(), System.currentTimeMillis()});
    }

    public static void deletePostHistory(PostHistoryEntity entity) {
        db().execSQL("DELETE FROM " + TABLE + " WHERE tid = ?", new Object[]{entity.getTid()});
    }

    /**
     * Page 1 is the newest posts; a page past the end is empty.
     */
    public static QueryResult<List<PostHistoryEntity>> getPostHistory(int page) {
        List<PostHistoryEntity> list = new ArrayList<>();
        try (Cursor cursor = db().rawQuery("SELECT tid, fid, title, tag FROM " + TABLE + " ORDER BY time DESC LIMIT ? OFFSET ?",
                new String[]{String.valueOf(PAGE_SIZE), String.valueOf((Math.max(page, 1) - 1) * PAGE_SIZE)})) {
            while (cursor.moveToNext()) {
                list.add(new PostHistoryEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return new QueryResult<>(list);
    }

    public static class QueryResult<T> {
        private final T entities;

        QueryResult(T entities) {
            this.entities = entities;
        }

        public T getEntities() {
            return entities;
        }
    }
}
