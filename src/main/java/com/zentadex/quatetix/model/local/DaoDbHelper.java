/*
 * Opens the local database once and shares a single DaoSession on it across the process; the first
 * getInstance call does the opening, on the calling thread.
 */
package com.zentadex.quatetix.model.local;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.model.gen.DaoMaster;
import com.zentadex.quatetix.model.gen.DaoSession;

/**
 * Opens the schema-4 database (DaoMaster) through MySQLiteOpenHelper and holds one session on it.
 */
public class DaoDbHelper {

    private static final String DB_NAME = "QuateTix_Local_DB";

    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile DaoDbHelper sInstance;

    private final DaoSession mSession;

    private DaoDbHelper() {
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(QuateTixApplication.getContext(), DB_NAME, null);
        mSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static DaoDbHelper getInstance() {
        if (sInstance == null) {
            synchronized (DaoDbHelper.class) {
                // Rechecked under the lock, so two threads racing past the first check build only
                // one helper and one session.
                if (sInstance == null) {
                    sInstance = new DaoDbHelper();
                }
            }
        }
        return sInstance;
    }

    public DaoSession getSession() {
        return mSession;
    }
}
