package com.pellebex.designdatabase.model.db;

import android.content.Context;

import com.cybetix.mvp.base.BaseApplication;
import com.pellebex.designdatabase.model.db.gen.DaoMaster;
import com.pellebex.designdatabase.model.db.gen.DaoSession;

/**
 * The design database (draft cache, fonts, viewed-work history), opened on first use with the
 * application context, and again if the application has changed since (a new test run).
 */
public class DbManager {
    private static final String DB_NAME = "design.db";
    private static DbManager sInstance;
    private final Context mContext;
    private final DaoSession mDaoSession;

    private DbManager(Context context) {
        mContext = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DbManager getInstance() {
        Context context = BaseApplication.getContext();
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new DbManager(context);
        }
        return sInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
