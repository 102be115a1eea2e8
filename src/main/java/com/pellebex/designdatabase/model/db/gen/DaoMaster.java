/*
 * Ties the three entity DAOs to one greenDAO schema at version 1. The constructor registers each
 * DAO class, newSession hands those configs to a DaoSession, and DevOpenHelper creates the tables
 * on first open. When the stored version is older, DevOpenHelper drops every table and creates it
 * again.
 */
package com.pellebex.designdatabase.model.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes existing installs run onUpgrade, which erases all three tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists makes creation skip tables that already exist instead of failing.
        DecorationEntityDao.createTable(db, ifNotExists);
        DesignHistoryEntityDao.createTable(db, ifNotExists);
        FontEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists makes dropping skip missing tables instead of failing.
        DecorationEntityDao.dropTable(db, ifExists);
        DesignHistoryEntityDao.dropTable(db, ifExists);
        FontEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registered DAO class gets a config in daoConfigMap, which every session built here
     * receives.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DecorationEntityDao.class);
        registerDaoClass(DesignHistoryEntityDao.class);
        registerDaoClass(FontEntityDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope gives back the same object when one session loads the same
        // row twice.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; an older schema is dropped and created again.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            // The helper compares this version with the stored one to choose between onCreate and
            // onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Dropping first clears every decoration, history row and font record, so the rebuilt
            // schema starts empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
