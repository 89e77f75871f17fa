package com.zentadex.quatetix.model.gen;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * The session type the shared DAOs take: both DaoSession (schema 4) and QuatetixDaoSession
 * (schema 11) create them.
 */
public abstract class AppDaoSession extends AbstractDaoSession {

    public AppDaoSession(Database db) {
        super(db);
    }
}
