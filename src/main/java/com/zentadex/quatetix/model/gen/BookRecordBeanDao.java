/*
 * Maps BookRecordBean objects to the BOOK_RECORD_BEAN table through greenDAO: one row per bookId
 * string, holding a book name, two int positions and a long chapter id. createTable and dropTable
 * manage the table. bindValues and the two readEntity methods move the five columns between entity
 * and statement or cursor in one fixed order, which the Properties positions record. The key is
 * text, so the caller supplies bookId and an insert never assigns one.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.BookRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_RECORD_BEAN".
*/
public class BookRecordBeanDao extends AbstractDao<BookRecordBean, String> {

    public static final String TABLENAME = "BOOK_RECORD_BEAN";

    /**
     * Properties of entity BookRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property BookName = new Property(1, String.class, "bookName", false, "BOOK_NAME");
        /**
         * The int and long types here mark primitive fields, which the table declares NOT NULL and
         * which are read and written without null checks.
         */
        public final static Property ChapterPos = new Property(2, int.class, "chapterPos", false, "CHAPTER_POS");
        public final static Property ChapterId = new Property(3, long.class, "chapterId", false, "CHAPTER_ID");
        public final static Property PagePos = new Property(4, int.class, "pagePos", false, "PAGE_POS");
    }


    public BookRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookRecordBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three INTEGER columns are NOT NULL because their Java fields are primitives and
        // always hold a value, 0 if never set, so every bind gives them something to store.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_RECORD_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"BOOK_NAME\" TEXT," + // 1: bookName
                "\"CHAPTER_POS\" INTEGER NOT NULL ," + // 2: chapterPos
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 3: chapterId
                "\"PAGE_POS\" INTEGER NOT NULL );"); // 4: pagePos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookRecordBean entity) {
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
        // The primitive values are bound on every call with no null check; an int widens to long,
        // so chapterPos 3 is stored as INTEGER 3.
        stmt.bindLong(3, entity.getChapterPos());
        stmt.bindLong(4, entity.getChapterId());
        stmt.bindLong(5, entity.getPagePos());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookRecordBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BookRecordBean readEntity(Cursor cursor, int offset) {
        // The string columns check isNull so that a NULL becomes a null field. The integer columns
        // are read directly since NOT NULL guarantees a value, and getInt on offset + 2 narrows
        // the stored INTEGER back to the int field.
        BookRecordBean entity = new BookRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookName
            cursor.getInt(offset + 2), // chapterPos
            cursor.getLong(offset + 3), // chapterId
            cursor.getInt(offset + 4) // pagePos
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookRecordBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, so a cached object can be
        // refreshed in place instead of being replaced by a new one.
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapterPos(cursor.getInt(offset + 2));
        entity.setChapterId(cursor.getLong(offset + 3));
        entity.setPagePos(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BookRecordBean entity, long rowId) {
        // The SQLite row id is discarded because the key is the text bookId already on the entity.
        return entity.getBookId();
    }
    
    @Override
    public String getKey(BookRecordBean entity) {
        if(entity != null) {
            return entity.getBookId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookRecordBean entity) {
        return entity.getBookId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
