/*
 * Decides what happens to stored data when the schema version changes. A higher new version passes
 * eleven DAO classes to DatabaseMigrator. Any other call drops every greenDAO table and builds the
 * schema again, which loses all stored rows.
 */
package com.zentadex.quatetix.model.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zentadex.quatetix.model.gen.AuthCodeBeanDao;
import com.zentadex.quatetix.model.gen.BookDownloadBeanDao;
import com.zentadex.quatetix.model.gen.BookRecordBeanDao;
import com.zentadex.quatetix.model.gen.ChapterBeanDao;
import com.zentadex.quatetix.model.gen.ChapterLinkBeanDao;
import com.zentadex.quatetix.model.gen.ChapterListBeanDao;
import com.zentadex.quatetix.model.gen.CollectBookBeanDao;
import com.zentadex.quatetix.model.gen.SearchWordBeanDao;
import com.zentadex.quatetix.model.gen.StoryChapterRecordBeanDao;
import com.zentadex.quatetix.model.gen.StoryRecordBeanDao;
import com.zentadex.quatetix.model.gen.UnsealBeanDao;
import com.zentadex.quatetix.model.gen.QuatetixDaoMaster;
import com.zentadex.quatetix.utils.DatabaseMigrator;

import org.greenrobot.greendao.database.Database;

/**
 * ====================================================
 * 描    述：数据库升级管理工具
 * ====================================================
 */
public class DatabaseOpenHelper2 extends QuatetixDaoMaster.SchemaOpenHelper {

    public DatabaseOpenHelper2(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Called by SQLiteOpenHelper when the stored schema version differs from the current one.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only the eleven DAO classes listed are handed to the migrator.
        if (newVersion > oldVersion) {
            DatabaseMigrator.getInstance().migrate(db,
                    BookDownloadBeanDao.class,
                    BookRecordBeanDao.class,
                    ChapterBeanDao.class,
                    ChapterLinkBeanDao.class,
                    ChapterListBeanDao.class,
                    CollectBookBeanDao.class,
                    SearchWordBeanDao.class,
                    StoryChapterRecordBeanDao.class,
                    StoryRecordBeanDao.class,
                    UnsealBeanDao.class,
                    AuthCodeBeanDao.class
            );
        } else {
            // Drops the tables, the true flag allowing tables that are already gone. onCreate then
            // rebuilds the empty schema, so every saved book, record and setting is lost.
            QuatetixDaoMaster.dropAllTables(db, true);
            onCreate(db);

        }
    }

}
