/*
 * Maps ChapterReadTime objects to the CHAPTER_READ_TIME table through greenDAO, keyed by a text id
 * and carrying book, chapter and author ids and names as strings plus an int read_time.
 * createTable and dropTable manage the table, and bindValues writes the eight columns into a
 * statement. readKey and the two readEntity methods rebuild the key or the entity from a cursor.
 * The key is a caller-supplied string, so inserts never assign one and updateKeyAfterInsert just
 * returns the existing id.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.ChapterReadTime;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER_READ_TIME".
*/
public class ChapterReadTimeDao extends AbstractDao<ChapterReadTime, String> {

    public static final String TABLENAME = "CHAPTER_READ_TIME";

    /**
     * Properties of entity ChapterReadTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a text column named ID, not _id, so it is separate from SQLite's row id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Book_id = new Property(1, String.class, "book_id", false, "BOOK_ID");
        public final static Property Book_name = new Property(2, String.class, "book_name", false, "BOOK_NAME");
        public final static Property Chapter_id = new Property(3, String.class, "chapter_id", false, "CHAPTER_ID");
        public final static Property Chapter_name = new Property(4, String.class, "chapter_name", false, "CHAPTER_NAME");
        public final static Property Author_id = new Property(5, String.class, "author_id", false, "AUTHOR_ID");
        public final static Property Author_name = new Property(6, String.class, "author_name", false, "AUTHOR_NAME");
        /**
         * read_time is the only primitive field, hence the only column besides ID declared NOT
         * NULL.
         */
        public final static Property Read_time = new Property(7, int.class, "read_time", false, "READ_TIME");
    }


    public ChapterReadTimeDao(DaoConfig config) {
        super(config);
    }
    
    public ChapterReadTimeDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so two entities with the same id cannot both be
        // inserted, and an entity with a null id fails the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_READ_TIME\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: book_id
                "\"BOOK_NAME\" TEXT," + // 2: book_name
                "\"CHAPTER_ID\" TEXT," + // 3: chapter_id
                "\"CHAPTER_NAME\" TEXT," + // 4: chapter_name
                "\"AUTHOR_ID\" TEXT," + // 5: author_id
                "\"AUTHOR_NAME\" TEXT," + // 6: author_name
                "\"READ_TIME\" INTEGER NOT NULL );"); // 7: read_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_READ_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterReadTime entity) {
        // Clearing before binding makes each skipped null field NULL, rather than the value left
        // from the previous entity on this reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // The six string columns follow the same pattern: bound when present, skipped when null,
        // at property position plus one, so author_name at position 6 binds to index 7.
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(2, book_id);
        }
 
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(3, book_name);
        }
 
        String chapter_id = entity.getChapter_id();
        if (chapter_id != null) {
            stmt.bindString(4, chapter_id);
        }
 
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(5, chapter_name);
        }
 
        String author_id = entity.getAuthor_id();
        if (author_id != null) {
            stmt.bindString(6, author_id);
        }
 
        String author_name = entity.getAuthor_name();
        if (author_name != null) {
            stmt.bindString(7, author_name);
        }
        // read_time is bound with bindLong on every call; a field never set holds the int default
        // 0 and stores 0.
        stmt.bindLong(8, entity.getRead_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterReadTime entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0, so readKey reads the cursor at offset directly; a NULL there gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChapterReadTime readEntity(Cursor cursor, int offset) {
        // Text columns use isNull checks so that NULL maps to null, while read_time is read with
        // getInt directly because its column cannot be NULL.
        ChapterReadTime entity = new ChapterReadTime( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // book_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chapter_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chapter_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // author_name
            cursor.getInt(offset + 7) // read_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChapterReadTime entity, int offset) {
        // Fills an existing object from the row in the same order as the constructor call above,
        // so the two readEntity methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBook_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBook_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChapter_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChapter_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthor_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRead_time(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ChapterReadTime entity, long rowId) {
        // The row id SQLite returns is ignored; the key stays the id the caller set before the
        // insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(ChapterReadTime entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChapterReadTime entity) {
        // Returns false only for a null id; a null entity throws here, unlike getKey, which
        // returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
