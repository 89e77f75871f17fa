/*
 * Opens the single app database once, through DatabaseOpenHelper2, and hands out the greenDAO
 * session that the repositories share. newSession gives a separate session on the same database.
 */
package com.zentadex.quatetix.model.local;

import android.database.sqlite.SQLiteDatabase;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.model.gen.QuatetixDaoMaster;
import com.zentadex.quatetix.model.gen.QuatetixDaoSession;

public class DatabaseManager {

    private static final String DB_NAME = "QuateTix_DB";

    private volatile static DatabaseManager instance;

    private QuatetixDaoMaster daoMaster;
    private QuatetixDaoSession session;
    private SQLiteDatabase database;

    /**
     * Getting the writable database here creates the schema or runs onUpgrade when needed, so the
     * first getInstance call does that work.
     */
    private DatabaseManager() {
        DatabaseOpenHelper2 helper = new DatabaseOpenHelper2(QuateTixApplication.getContext(), DB_NAME, null);
        database = helper.getWritableDatabase();
        daoMaster = new QuatetixDaoMaster(database);
        session = daoMaster.newSession();
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public QuatetixDaoSession newSession() {
        // Each call gives a separate session with its own entity cache. It is not the shared one
        // returned by getSession.
        return daoMaster.newSession();
    }

    public QuatetixDaoSession getSession() {
        return session;
    }
}
