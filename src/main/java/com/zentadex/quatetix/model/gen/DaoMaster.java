/*
 * Sets up the greenDAO schema at version 4. The master registers ten DAO classes against one
 * database, creates and drops their tables in a fixed order, and hands out sessions built from its
 * config map. OpenHelper creates the tables when Android first creates the database file.
 * DevOpenHelper answers an upgrade by dropping and recreating every table. newDevSession chains a
 * DevOpenHelper, a writable database and a master into a ready session.
 */
package com.zentadex.quatetix.model.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both the master and the open helpers report this number. When a file stored at a lower
     * number is opened, onUpgrade runs, so raising it after a schema change is what triggers
     * migration.
     */
    public static final int SCHEMA_VERSION = 4;

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registered DAO class becomes an entry in daoConfigMap. A DAO left out here has no
     * config, and the DaoSession constructor then fails when it looks that config up.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SearchWordBeanDao.class);
        registerDaoClass(ChapterLinkBeanDao.class);
        registerDaoClass(FollowBookBeanDao.class);
        registerDaoClass(UnsealBeanDao.class);
        registerDaoClass(StoryRecordBeanDao.class);
        registerDaoClass(BookRecordBeanDao.class);
        registerDaoClass(StoryChapterRecordBeanDao.class);
        registerDaoClass(BookDownloadBeanDao.class);
        registerDaoClass(ChapterBeanDao.class);
        registerDaoClass(ChapterListBeanDao.class);
    }

    /**
     * ifNotExists is passed through to each DAO. onCreate passes false because it runs only when
     * the database has just been created and holds no tables yet.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        SearchWordBeanDao.createTable(db, ifNotExists);
        ChapterLinkBeanDao.createTable(db, ifNotExists);
        FollowBookBeanDao.createTable(db, ifNotExists);
        UnsealBeanDao.createTable(db, ifNotExists);
        StoryRecordBeanDao.createTable(db, ifNotExists);
        BookRecordBeanDao.createTable(db, ifNotExists);
        StoryChapterRecordBeanDao.createTable(db, ifNotExists);
        BookDownloadBeanDao.createTable(db, ifNotExists);
        ChapterBeanDao.createTable(db, ifNotExists);
        ChapterListBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Removes all ten tables together with their rows. Passing ifExists as true lets this run over
     * a database where some tables are missing, as the dev upgrade path does.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        SearchWordBeanDao.dropTable(db, ifExists);
        ChapterLinkBeanDao.dropTable(db, ifExists);
        FollowBookBeanDao.dropTable(db, ifExists);
        UnsealBeanDao.dropTable(db, ifExists);
        StoryRecordBeanDao.dropTable(db, ifExists);
        BookRecordBeanDao.dropTable(db, ifExists);
        StoryChapterRecordBeanDao.dropTable(db, ifExists);
        BookDownloadBeanDao.dropTable(db, ifExists);
        ChapterBeanDao.dropTable(db, ifExists);
        ChapterListBeanDao.dropTable(db, ifExists);
    }

    /**
     * Uses the Session identity scope: within one session, loading the same key twice yields the
     * same entity object until DaoSession.clear is called.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Abstract because it leaves onUpgrade to subclasses. The version it reports to Android is
     * always SCHEMA_VERSION.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Destroys all stored data on upgrade, then rebuilds empty tables through the
            // inherited onCreate. The drop must come first because onCreate passes ifNotExists as
            // false.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    /**
     * Opens or creates the named database file through the destructive DevOpenHelper, so an
     * upgrade reached through this path wipes the stored data.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
}
