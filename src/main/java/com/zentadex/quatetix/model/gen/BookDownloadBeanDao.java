/*
 * Maps BookDownloadBean objects to the BOOK_DOWNLOAD_BEAN table through greenDAO, keyed by a
 * bookId string with a book name and a last chapter name beside it. createTable and dropTable
 * manage the table, and bindValues fills insert and update statements in column order. readKey and
 * readEntity rebuild the key or the object from a cursor, starting at a given offset. Since the
 * key is text rather than a row id, the caller has to set bookId before inserting; SQLite's row id
 * is never copied into the entity.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.BookDownloadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_DOWNLOAD_BEAN".
*/
public class BookDownloadBeanDao extends AbstractDao<BookDownloadBean, String> {

    public static final String TABLENAME = "BOOK_DOWNLOAD_BEAN";

    /**
     * Properties of entity BookDownloadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 and the true flag make bookId the primary key; the positions here line up
         * with the bind indices in bindValues shifted by one.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property BookName = new Property(1, String.class, "bookName", false, "BOOK_NAME");
        public final static Property LastChapterName = new Property(2, String.class, "lastChapterName", false, "LAST_CHAPTER_NAME");
    }


    public BookDownloadBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookDownloadBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BOOK_ID is declared NOT NULL, so an entity whose bookId is null leaves that parameter
        // unbound and the insert fails on the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_DOWNLOAD_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"BOOK_NAME\" TEXT," + // 1: bookName
                "\"LAST_CHAPTER_NAME\" TEXT);"); // 2: lastChapterName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_DOWNLOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookDownloadBean entity) {
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
 
        String lastChapterName = entity.getLastChapterName();
        if (lastChapterName != null) {
            stmt.bindString(3, lastChapterName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookDownloadBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key at position
        // 0 is read from offset itself; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BookDownloadBean readEntity(Cursor cursor, int offset) {
        BookDownloadBean entity = new BookDownloadBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // lastChapterName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookDownloadBean entity, int offset) {
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastChapterName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * For a text key the row id SQLite assigns is not the key, so it is ignored and the entity's
     * existing bookId is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(BookDownloadBean entity, long rowId) {
        return entity.getBookId();
    }
    
    @Override
    public String getKey(BookDownloadBean entity) {
        if(entity != null) {
            return entity.getBookId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookDownloadBean entity) {
        // Returns false only when bookId is null. Unlike getKey this dereferences entity, so a
        // null entity throws NullPointerException.
        return entity.getBookId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
