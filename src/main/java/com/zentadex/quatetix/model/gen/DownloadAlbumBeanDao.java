/*
 * Maps DownloadAlbumBean objects to the DOWNLOAD_ALBUM_BEAN table, keyed by the String bookId
 * column, on top of greenDAO's AbstractDao. createTable and dropTable run the DDL. bindValues
 * writes the five fields into a statement for inserts and updates, and readKey and both readEntity
 * forms read them back from a cursor. Column order, Property ordinals and cursor offsets all
 * match, and each bind index is the ordinal plus one. The session passed to the two-argument
 * constructor goes only to the base class.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.DownloadAlbumBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_ALBUM_BEAN".
*/
public class DownloadAlbumBeanDao extends AbstractDao<DownloadAlbumBean, String> {

    /**
     * Same name the DDL in createTable and dropTable uses.
     */
    public static final String TABLENAME = "DOWNLOAD_ALBUM_BEAN";

    /**
     * Properties of entity DownloadAlbumBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag is the primary key. Ordinals double as the cursor offsets
         * readEntity uses.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property BookName = new Property(1, String.class, "bookName", false, "BOOK_NAME");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property BookCover = new Property(3, String.class, "bookCover", false, "BOOK_COVER");
        public final static Property Count = new Property(4, int.class, "count", false, "COUNT");
    }


    public DownloadAlbumBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadAlbumBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets a repeat call on an existing table pass without an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_ALBUM_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"BOOK_NAME\" TEXT," + // 1: bookName
                "\"AUTHOR\" TEXT," + // 2: author
                "\"BOOK_COVER\" TEXT," + // 3: bookCover
                "\"COUNT\" INTEGER NOT NULL );"); // 4: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_ALBUM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadAlbumBean entity) {
        // Clears values left by the previous entity, so a null String field below stays unbound
        // and is stored as NULL.
        stmt.clearBindings();
 
        // bookId binds at index 1, its ordinal plus one. A null bookId leaves the NOT NULL primary
        // key empty and the insert fails.
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
 
        String bookCover = entity.getBookCover();
        if (bookCover != null) {
            stmt.bindString(4, bookCover);
        }
        // count is a primitive int in a NOT NULL column, so it is bound unconditionally, widened
        // to long.
        stmt.bindLong(5, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadAlbumBean entity) {
        // Adapts the Android statement so the binding code above serves both overloads.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset so the base class can match a row to an entity it
        // already holds; NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DownloadAlbumBean readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 4 are read in Property order. A nonzero offset shifts all
        // five reads by the same amount.
        DownloadAlbumBean entity = new DownloadAlbumBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // author
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bookCover
            cursor.getInt(offset + 4) // count
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadAlbumBean entity, int offset) {
        // Refills an existing instance field by field, using the same offsets as the constructor
        // form.
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCount(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DownloadAlbumBean entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied bookId.
        return entity.getBookId();
    }
    
    @Override
    public String getKey(DownloadAlbumBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getBookId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadAlbumBean entity) {
        // A null bookId counts as having no key.
        return entity.getBookId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class change existing instances through the setters the
        // second readEntity uses.
        return true;
    }
    
}
