/*
 * Opens the app database with the tables DaoMaster defines. It creates them on first open through
 * the inherited onCreate, and on an upgrade it hands the work to MigrationHelper instead of
 * dropping all data as DevOpenHelper does.
 */
package com.zentadex.quatetix.model.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zentadex.quatetix.model.gen.BookDownloadBeanDao;
import com.zentadex.quatetix.model.gen.BookRecordBeanDao;
import com.zentadex.quatetix.model.gen.ChapterBeanDao;
import com.zentadex.quatetix.model.gen.ChapterLinkBeanDao;
import com.zentadex.quatetix.model.gen.ChapterListBeanDao;
import com.zentadex.quatetix.model.gen.DaoMaster;
import com.zentadex.quatetix.model.gen.FollowBookBeanDao;
import com.zentadex.quatetix.model.gen.SearchWordBeanDao;
import com.zentadex.quatetix.model.gen.StoryChapterRecordBeanDao;
import com.zentadex.quatetix.model.gen.StoryRecordBeanDao;
import com.zentadex.quatetix.model.gen.UnsealBeanDao;
import com.zentadex.quatetix.utils.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper{

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The listener lets MigrationHelper drop and recreate tables through DaoMaster, so after
        // an upgrade the schema comes from the same code as on a first install. The trailing class
        // list names the DAOs passed to the migration; a DAO added to DaoMaster but left off this
        // list is not passed in.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, BookDownloadBeanDao.class, BookRecordBeanDao.class, ChapterBeanDao.class, ChapterLinkBeanDao.class,
                ChapterListBeanDao.class, FollowBookBeanDao.class, SearchWordBeanDao.class,
                StoryChapterRecordBeanDao.class, StoryRecordBeanDao.class, UnsealBeanDao.class);
    }
}
