/*
 * Maps ReadTimeBean objects to the READ_TIME_BEAN table, keyed by a String id, on top of
 * greenDAO's AbstractDao. Each row holds a bookId and bookName, four int counters and a date
 * string. createTable and dropTable manage the table, bindValues writes an entity into a
 * statement, and readKey and both readEntity forms read rows back. Property ordinals, DDL column
 * order and cursor offsets match, and each bind index is the ordinal plus one.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.ReadTimeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READ_TIME_BEAN".
*/
public class ReadTimeBeanDao extends AbstractDao<ReadTimeBean, String> {

    /**
     * Same name the DDL below uses.
     */
    public static final String TABLENAME = "READ_TIME_BEAN";

    /**
     * Properties of entity ReadTimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id, not bookId, is the primary key. bookId carries no unique constraint, so several rows
         * may share one bookId.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property BookName = new Property(2, String.class, "bookName", false, "BOOK_NAME");
        public final static Property ChapterNum = new Property(3, int.class, "chapterNum", false, "CHAPTER_NUM");
        public final static Property PageNum = new Property(4, int.class, "pageNum", false, "PAGE_NUM");
        public final static Property ReadWords = new Property(5, int.class, "readWords", false, "READ_WORDS");
        public final static Property Seconds = new Property(6, int.class, "seconds", false, "SECONDS");
        /**
         * date is kept as TEXT and read back as a String, with no conversion.
         */
        public final static Property Date = new Property(7, String.class, "date", false, "DATE");
    }


    public ReadTimeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ReadTimeBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets a repeat call succeed without changing the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four counters are NOT NULL INTEGER columns because their fields are primitive ints;
        // the three TEXT columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"READ_TIME_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"BOOK_NAME\" TEXT," + // 2: bookName
                "\"CHAPTER_NUM\" INTEGER NOT NULL ," + // 3: chapterNum
                "\"PAGE_NUM\" INTEGER NOT NULL ," + // 4: pageNum
                "\"READ_WORDS\" INTEGER NOT NULL ," + // 5: readWords
                "\"SECONDS\" INTEGER NOT NULL ," + // 6: seconds
                "\"DATE\" TEXT);"); // 7: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_TIME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadTimeBean entity) {
        // Drops values from the previous entity, so any null String below is stored as SQL NULL.
        stmt.clearBindings();
 
        // id binds at index 1, its ordinal plus one. A null id leaves the NOT NULL key empty and
        // the insert fails.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(3, bookName);
        }
        // The counters are widened from int to long for binding and are always written, at indexes
        // 4 to 7.
        stmt.bindLong(4, entity.getChapterNum());
        stmt.bindLong(5, entity.getPageNum());
        stmt.bindLong(6, entity.getReadWords());
        stmt.bindLong(7, entity.getSeconds());
 
        // date binds at index 8, the last column, only when it is non-null.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadTimeBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Key lookup reads only column offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ReadTimeBean readEntity(Cursor cursor, int offset) {
        // Arguments follow Property order. With offset 0, id is column 0, the counters are columns
        // 3 to 6, and date is column 7.
        ReadTimeBean entity = new ReadTimeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookName
            cursor.getInt(offset + 3), // chapterNum
            cursor.getInt(offset + 4), // pageNum
            cursor.getInt(offset + 5), // readWords
            cursor.getInt(offset + 6), // seconds
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReadTimeBean entity, int offset) {
        // Same layout as the constructor form, but writes into an instance the caller already
        // holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChapterNum(cursor.getInt(offset + 3));
        entity.setPageNum(cursor.getInt(offset + 4));
        entity.setReadWords(cursor.getInt(offset + 5));
        entity.setSeconds(cursor.getInt(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ReadTimeBean entity, long rowId) {
        // rowId is ignored because id is set by the caller.
        return entity.getId();
    }
    
    @Override
    public String getKey(ReadTimeBean entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadTimeBean entity) {
        // A null id means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class change existing instances through the setters used
        // above.
        return true;
    }
    
}
