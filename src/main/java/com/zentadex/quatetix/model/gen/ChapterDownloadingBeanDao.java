/*
 * Maps ChapterDownloadingBean objects to the CHAPTER_DOWNLOADING_BEAN table through greenDAO,
 * storing a bookId string and a Long chapter value. The chapter, not the book id, is the key. It
 * sits in the second column, _id, declared INTEGER PRIMARY KEY, so a row inserted with a null
 * chapter receives SQLite's row id, which updateKeyAfterInsert writes back. The same column order
 * runs through Properties, createTable, bindValues and both readEntity methods.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.ChapterDownloadingBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER_DOWNLOADING_BEAN".
*/
public class ChapterDownloadingBeanDao extends AbstractDao<ChapterDownloadingBean, Long> {

    public static final String TABLENAME = "CHAPTER_DOWNLOADING_BEAN";

    /**
     * Properties of entity ChapterDownloadingBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property BookId = new Property(0, String.class, "bookId", false, "BOOK_ID");
        /**
         * The key is at position 1, not 0, so readKey and the cursor reads index it as offset + 1.
         */
        public final static Property Chapter = new Property(1, Long.class, "chapter", true, "_id");
    }


    public ChapterDownloadingBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChapterDownloadingBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is an INTEGER PRIMARY KEY, it is SQLite's row id. Inserting chapter 12
        // stores 12 as the row id, and inserting another row with chapter 12 collides on the key.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_DOWNLOADING_BEAN\" (" + //
                "\"BOOK_ID\" TEXT," + // 0: bookId
                "\"_id\" INTEGER PRIMARY KEY );"); // 1: chapter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_DOWNLOADING_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterDownloadingBean entity) {
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
 
        Long chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindLong(2, chapter);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterDownloadingBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column 1 because the key follows BOOK_ID; reading offset + 0 here would return the
        // book id column instead.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public ChapterDownloadingBean readEntity(Cursor cursor, int offset) {
        ChapterDownloadingBean entity = new ChapterDownloadingBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // chapter
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChapterDownloadingBean entity, int offset) {
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChapter(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChapterDownloadingBean entity, long rowId) {
        // Copies the row id into chapter, so an entity inserted with a null chapter comes back
        // holding the value SQLite chose; when chapter was already set, the row id equals it.
        entity.setChapter(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChapterDownloadingBean entity) {
        if(entity != null) {
            return entity.getChapter();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChapterDownloadingBean entity) {
        return entity.getChapter() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
