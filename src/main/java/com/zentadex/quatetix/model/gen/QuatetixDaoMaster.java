/*
 * Defines the schema version and the table set for sixteen entity DAOs, and hands out sessions
 * over one database. Opening goes through an open helper: on a fresh file it creates every table,
 * and DevOpenHelper answers a version change by dropping and recreating all of them, so stored
 * rows are lost. The master registers each DAO class to build its config map, which every new
 * session copies.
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

/**
 * Master of DAO (schema version 11): knows all DAOs.
 */
public class QuatetixDaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helpers and to the master; a device whose stored version is lower,
     * for example 11 against a new 12, gets onUpgrade on open, which under DevOpenHelper wipes
     * every table.
     */
    public static final int SCHEMA_VERSION = 11;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The same sixteen DAOs appear here, in dropAllTables and in the master constructor, so
        // adding an entity means adding it to all three lists or its table is never created or
        // dropped.
        AuthCodeBeanDao.createTable(db, ifNotExists);
        BookDownloadBeanDao.createTable(db, ifNotExists);
        BookRecordBeanDao.createTable(db, ifNotExists);
        ChapterBeanDao.createTable(db, ifNotExists);
        ChapterDownloadedBeanDao.createTable(db, ifNotExists);
        ChapterDownloadingBeanDao.createTable(db, ifNotExists);
        ChapterLinkBeanDao.createTable(db, ifNotExists);
        ChapterListBeanDao.createTable(db, ifNotExists);
        ChapterReadTimeDao.createTable(db, ifNotExists);
        CollectBookBeanDao.createTable(db, ifNotExists);
        DownloadAlbumBeanDao.createTable(db, ifNotExists);
        ReadTimeBeanDao.createTable(db, ifNotExists);
        SearchWordBeanDao.createTable(db, ifNotExists);
        StoryChapterRecordBeanDao.createTable(db, ifNotExists);
        StoryRecordBeanDao.createTable(db, ifNotExists);
        UnsealBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table absent from the old schema is skipped instead of making its
        // DROP statement fail.
        AuthCodeBeanDao.dropTable(db, ifExists);
        BookDownloadBeanDao.dropTable(db, ifExists);
        BookRecordBeanDao.dropTable(db, ifExists);
        ChapterBeanDao.dropTable(db, ifExists);
        ChapterDownloadedBeanDao.dropTable(db, ifExists);
        ChapterDownloadingBeanDao.dropTable(db, ifExists);
        ChapterLinkBeanDao.dropTable(db, ifExists);
        ChapterListBeanDao.dropTable(db, ifExists);
        ChapterReadTimeDao.dropTable(db, ifExists);
        CollectBookBeanDao.dropTable(db, ifExists);
        DownloadAlbumBeanDao.dropTable(db, ifExists);
        ReadTimeBeanDao.dropTable(db, ifExists);
        SearchWordBeanDao.dropTable(db, ifExists);
        StoryChapterRecordBeanDao.dropTable(db, ifExists);
        StoryRecordBeanDao.dropTable(db, ifExists);
        UnsealBeanDao.dropTable(db, ifExists);
    }

    /** Opens the database through a {@link DevOpenHelper} and returns a new session on it. */
    public static QuatetixDaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper and a new master, and opening the writable database first
        // runs onCreate or onUpgrade when the stored version requires it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new QuatetixDaoMaster(db).newSession();
    }
    
    /**
     * Fixes the version at SCHEMA_VERSION for every helper and supplies table creation; it does
     * not override onUpgrade, so subclasses such as DevOpenHelper choose the upgrade behaviour.
     */
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a database with no stored
            // version, where no tables exist yet.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends SchemaOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come before onCreate, since onCreate creates tables without IF NOT
            // EXISTS and would fail on tables still present.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase adapter so both
     * constructors share one setup path.
     */
    public QuatetixDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each DAO class registered here gets a DaoConfig in daoConfigMap. QuatetixDaoSession looks
     * every one up and clones it, so a DAO missing from this list makes session creation fail with
     * a NullPointerException.
     */
    public QuatetixDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AuthCodeBeanDao.class);
        registerDaoClass(BookDownloadBeanDao.class);
        registerDaoClass(BookRecordBeanDao.class);
        registerDaoClass(ChapterBeanDao.class);
        registerDaoClass(ChapterDownloadedBeanDao.class);
        registerDaoClass(ChapterDownloadingBeanDao.class);
        registerDaoClass(ChapterLinkBeanDao.class);
        registerDaoClass(ChapterListBeanDao.class);
        registerDaoClass(ChapterReadTimeDao.class);
        registerDaoClass(CollectBookBeanDao.class);
        registerDaoClass(DownloadAlbumBeanDao.class);
        registerDaoClass(ReadTimeBeanDao.class);
        registerDaoClass(SearchWordBeanDao.class);
        registerDaoClass(StoryChapterRecordBeanDao.class);
        registerDaoClass(StoryRecordBeanDao.class);
        registerDaoClass(UnsealBeanDao.class);
    }
    
    @Override
    public QuatetixDaoSession newSession() {
        // Session scope makes loads of the same key within one session return the same cached
        // object; each call returns a separate session with its own caches.
        return new QuatetixDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public QuatetixDaoSession newSession(IdentityScopeType type) {
        // IdentityScopeType.None gives a session without caching, so each load builds a new
        // object.
        return new QuatetixDaoSession(db, type, daoConfigMap);
    }
    
}
