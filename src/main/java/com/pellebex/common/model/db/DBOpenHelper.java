/*
 * Keeps one SQLiteOpenHelper for "book.db" at schema version 8, and holds the SQL for every table
 * the DAOs in this package read and write. Both onCreate and onUpgrade run createTables, where
 * version-gated steps build the schema. Table creation uses IF NOT EXISTS and each ALTER sits in
 * its own try block, so running the steps again on an existing database does not stop the open.
 * The "female" table's name and columns come from FemaleDao's constants, so the two classes must
 * change together.
 */
package com.pellebex.common.model.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.mvp.base.BaseApplication;

public class DBOpenHelper extends SQLiteOpenHelper {


    /**
     * Shared instance, created lazily by getInstance and handed to each DAO constructor.
     */
    private static DBOpenHelper sHelper;
    private static final String NAME = "book.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, and the gates in
     * createTables compare against it: at 8 every gated step, including the parentId column, runs.
     */
    private static final int VERSION = 8;

    private final String QUERY_LOCAL_BOOK_AID = "select * from sqlite_master where name='localbook' and sql like '%book_aid%'";
    private final String ADD_LOCAL_BOOK_AID = " ALTER TABLE localbook ADD COLUMN book_aid text";
    private final String ADD_LOCAL_BOOK_CID = " ALTER TABLE localbook ADD COLUMN book_cid text DEFAULT '1'";
    private final String ADD_LOCAL_PARENT_ID = " ALTER TABLE localbook ADD COLUMN parentId";
    private final String ADD_BOOK_MARK_PATH_ID = "ALTER TABLE filebookmark ADD column pathId text DEFAULT '1'";
    private final String ADD_ACTICE_PATH_ID = "ALTER TABLE fileartices ADD column pathId text DEFAULT '1'";

    /**
     * Base columns only; book_aid, book_cid and parentId are added later by ALTER statements,
     * which is where DbLocalBookDao's extra fields come from.
     */
    private final String CREATE_LOCAL_BOOK = "CREATE TABLE IF NOT EXISTS localbook (" +
            "id integer PRIMARY KEY AUTOINCREMENT," +
            "book_url text," +
            "book_zip text," +
            "book_path text," +
            "book_name text" +
            ")";

    private final String CREATE_BOOK_LIST = "CREATE TABLE IF NOT EXISTS book (" +
            "id integer PRIMARY KEY AUTOINCREMENT," +
            "book_name text," +
            "book_path text," +
            "book_encoding text," +
            "access_time long" +
            ")";

    private final String CREATE_CHAPTER = "CREATE TABLE IF NOT EXISTS chapter (" +
            "id integer PRIMARY KEY AUTOINCREMENT," +
            "book_name text," +
            "chapter_paragraph_position integer," +
            "chapter_byte_position integer," +
            "chapter_name" + //目录名称
            ")";

    private final String CREATE_BOOKMARKS = "CREATE TABLE IF NOT EXISTS bookmarks (" +
            "id integer PRIMARY KEY AUTOINCREMENT," +
            "book_name text," +
            "bookmarks_name integer," +
            "bookmarks_byte_position integer" +
            ")";
    /**
     * The composite primary key (tid, pid) is what lets FemaleDao.replace overwrite a stored
     * chapter instead of adding a duplicate.
     */
    private final String CREATE_FEMALE_ARTICE = String.format("create table if not exists %s (%s text,%s text," +
                    "%s text,%s text,%s text,%s text,primary key(%s,%s))", FemaleDao.TABLE_NAME, FemaleDao.TID,
            FemaleDao.PID, FemaleDao.PREID, FemaleDao.NEXTID, FemaleDao.TITLE, FemaleDao.CONTENT,
            FemaleDao.TID, FemaleDao.PID);

    private final String CREATE_JINJIANG_ARTICE = String.format("create table if not exists %s (%s text,%s text," +
                    "%s text,primary key(%s,%s))",
            "mArticle", "tid", "chapterid", "content",
            "tid", "chapterid");

    private final String CREATE_JINJIANG_BOOKMARK = String.format("create table if not exists %s (%s text,%s text," +
                    "%s text,primary key(%s,%s))",
            "jinjiangbookmark", "tid", "chapterid", "mark_name",
            "tid", "chapterid");

    /**
     * aid plus chapterid is the key; pathId is added by a later ALTER with default '1'.
     */
    private final String CREATE_FILE_ONLINE_ARTICE = String.format("create table if not exists %s (%s text,%s text," +
                    "%s text,%s text,primary key(%s,%s))",
            "fileartices", "aid", "chapterid", "content",
            "articleindex", "aid", "chapterid");

    private final String CREATE_FILE_ONLINE_BOOKMARK = String.format("create table if not exists %s (%s text,%s text" +
                    ",%s text,primary key(%s,%s))",
            "filebookmark", "aid", "chapterid", "mark_name",
            "aid", "chapterid");

    private final String CREATE_HISTORY = "create table if not exists history (_id " +
            "integer primary key autoincrement,tid integer,fid integer," +
            "tag text,_from text,title text,images text" +
            ")";

    private final String CREATE_URL_HISTORY = "create table if not exists url_history (_id " +
            "integer primary key autoincrement,title text,url text)";

    private DBOpenHelper() {
        super(BaseApplication.getInstance(), NAME, null, VERSION);
    }

    /**
     * The instance is created under the class lock, so concurrent first calls still share one
     * helper and one underlying database.
     */
    public static DBOpenHelper getInstance() {
        synchronized (DBOpenHelper.class) {
            if (sHelper == null) {
                synchronized (DBOpenHelper.class) {
                    sHelper = new DBOpenHelper();
                }
            }
            return sHelper;
        }
    }

    /**
     * Every gate checks newVersion only, so each upgrade replays all steps up to the target
     * version, not just the ones after oldVersion. Replays of CREATE are no-ops because of IF NOT
     * EXISTS, and an ALTER on a column that already exists throws and is swallowed by its catch.
     */
    private void createTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(CREATE_LOCAL_BOOK);
        db.execSQL(CREATE_BOOK_LIST);
        db.execSQL(CREATE_CHAPTER);
        db.execSQL(CREATE_BOOKMARKS);
        if (newVersion > 1) {
            db.execSQL(CREATE_FEMALE_ARTICE);
            db.execSQL(CREATE_JINJIANG_ARTICE);
            db.execSQL(CREATE_JINJIANG_BOOKMARK);
            db.execSQL(CREATE_FILE_ONLINE_ARTICE);
            db.execSQL(CREATE_FILE_ONLINE_BOOKMARK);
        }
        if (newVersion > 2) {
            db.execSQL(CREATE_HISTORY);
        }
        if (newVersion > 3) {
            try {
                // Both ALTERs share one try, so if adding book_aid throws, the book_cid ALTER in
                // the same block is skipped.
                db.execSQL(ADD_LOCAL_BOOK_AID);
                db.execSQL(ADD_LOCAL_BOOK_CID);
                QLog.e("数据库", "执行插入语句");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (newVersion > 4) {
            db.execSQL(CREATE_URL_HISTORY);
        }
        if (newVersion > 5) {
            try {
                db.execSQL(ADD_BOOK_MARK_PATH_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (newVersion > 5) {
            try {
                db.execSQL(ADD_ACTICE_PATH_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (newVersion>7){
            try {
                db.execSQL(ADD_LOCAL_PARENT_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Passing VERSION as both values makes a fresh install run every gated step, so new
        // databases get the same columns that an upgraded one ends up with.
        createTables(db, VERSION, VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The guard just skips work when the version has not risen; onUpgrade itself does no
        // downgrade handling.
        if (newVersion > oldVersion) {
            createTables(db, oldVersion, newVersion);
        }
    }
}
