/*
 * Maps ChapterLinkBean objects to the CHAPTER_LINK_BEAN table through greenDAO, with a Long book
 * value as the key in the _id column and a text string beside it. createTable and dropTable manage
 * the table, bindValues writes both columns, and readKey and readEntity read them back from a
 * cursor offset. With _id as INTEGER PRIMARY KEY, the key and SQLite's row id are the same value,
 * which updateKeyAfterInsert copies into the entity.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.ChapterLinkBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER_LINK_BEAN".
*/
public class ChapterLinkBeanDao extends AbstractDao<ChapterLinkBean, Long> {

    public static final String TABLENAME = "CHAPTER_LINK_BEAN";

    /**
     * Properties of entity ChapterLinkBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * book holds the key, so there is at most one row per book value; the column name _id
         * together with INTEGER PRIMARY KEY makes it the row id.
         */
        public final static Property Book = new Property(0, Long.class, "book", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
    }


    public ChapterLinkBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChapterLinkBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_LINK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: book
                "\"TEXT\" TEXT);"); // 1: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_LINK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterLinkBean entity) {
        stmt.clearBindings();
 
        Long book = entity.getBook();
        if (book != null) {
            // A null book is left unbound, so the insert stores NULL in _id and SQLite picks the
            // next row id.
            stmt.bindLong(1, book);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterLinkBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChapterLinkBean readEntity(Cursor cursor, int offset) {
        ChapterLinkBean entity = new ChapterLinkBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // book
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // text
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChapterLinkBean entity, int offset) {
        entity.setBook(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChapterLinkBean entity, long rowId) {
        // Writes the row id back so that the entity's key matches the stored row, for example 7
        // when SQLite assigned row 7 to an insert with a null book.
        entity.setBook(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChapterLinkBean entity) {
        if(entity != null) {
            return entity.getBook();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChapterLinkBean entity) {
        // Only a null book counts as having no key; a null entity here throws, whereas getKey
        // returns null for it.
        return entity.getBook() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
