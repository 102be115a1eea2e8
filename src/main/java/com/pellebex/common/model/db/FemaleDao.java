/*
 * Stores and loads downloaded chapters in the "female" table, keyed by book id (tid) and chapter
 * id (pid). The public constants are also used by DBOpenHelper to build this table, so renaming
 * one changes the schema. A lazily created singleton holds a writable database from DBOpenHelper,
 * and both instance methods are synchronized on it. A saved chapter keeps its neighbouring chapter
 * ids, so a reader can step forward or back by calling getArtice with preid or nextid.
 */
package com.pellebex.common.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellebex.common.model.db.entity.PageArtice;

/**
 * 女频文章的下载
 */

public class FemaleDao{
    public final static String TABLE_NAME = "female";
    public final static String TID="tid";
    public final static String PID="pid";
    public final static String PREID="preid";
    public final static String NEXTID="nextid";
    public final static String TITLE="title";
    public final static String CONTENT="content";
    private SQLiteDatabase db;
    private static FemaleDao instance;
    private FemaleDao(){
        db=DBOpenHelper.getInstance().getWritableDatabase();
    }

    public static FemaleDao getInstance() {
        if (instance==null){
            synchronized (FemaleDao.class){
                if (instance==null){
                    instance=new FemaleDao();
                }
            }
        }
        return instance;
    }

    /**
     * replace uses the table's (tid, pid) primary key, so saving the same chapter twice overwrites
     * its text, title and neighbour ids instead of failing. A null article writes nothing.
     */
    public synchronized void saveArtice(PageArtice artice){
        if (artice==null){
            return;
        }
        ContentValues contentValues=new ContentValues();
        contentValues.put(TID,artice.tid);
        contentValues.put(PID,artice.chapterId);
        contentValues.put(PREID,artice.preId);
        contentValues.put(NEXTID,artice.nextId);
        contentValues.put(CONTENT,artice.getContent());
        contentValues.put(TITLE,artice.getChapterName());
        db.replace(TABLE_NAME,TID,contentValues);
    }

    /**
     * Builds a PageArtice from the first row matching both ids and copies preid and nextid onto
     * it. The cursor is closed on both the found and the not-found path, and the method returns
     * null when no row matches.
     */
    public synchronized PageArtice getArtice(String tid,String pid){

        String preID;
        String nextID;
        String title;
        String content;
        String sql=String.format("SELECT * FROM %s WHERE %s=? AND %s=?",TABLE_NAME,TID,PID);
        Cursor cursor=db.rawQuery(sql,new String[]{tid,pid});

        if (cursor.moveToNext()){
            preID=cursor.getString(cursor.getColumnIndex(PREID));
            nextID=cursor.getString(cursor.getColumnIndex(NEXTID));
            title=cursor.getString(cursor.getColumnIndex(TITLE));
            content=cursor.getString(cursor.getColumnIndex(CONTENT));
            cursor.close();
            PageArtice pageArtice=new PageArtice(tid,pid,title,content);
            pageArtice.preId=preID;
            pageArtice.nextId=nextID;
            return pageArtice;
        }
        cursor.close();
        return null;
    }


}
