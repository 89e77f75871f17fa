/*
 * Maps ChapterDownloadedBean objects to rows of the SQLite table CHAPTER_DOWNLOADED_BEAN through
 * greenDAO's AbstractDao, with chapter as the Long key in _id. Unlike ChapterBeanDao, the key is
 * the second column, after BOOK_ID, so key reads use offset + 1 and the key binds at position 2.
 * createTable also builds an index on BOOK_ID. Properties, createTable, both bindValues methods
 * and both readEntity methods share one order of 8 columns and must be changed together.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.ChapterDownloadedBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER_DOWNLOADED_BEAN".
*/
public class ChapterDownloadedBeanDao extends AbstractDao<ChapterDownloadedBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAPTER_DOWNLOADED_BEAN";

    /**
     * Properties of entity ChapterDownloadedBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is BOOK_ID, not the key; it is the column that createTable indexes.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", false, "BOOK_ID");
        /**
         * The key sits at ordinal 1, so its cursor offset is 1 and its bind position is 2.
         */
        public final static Property Chapter = new Property(1, Long.class, "chapter", true, "_id");
        public final static Property V_chapter = new Property(2, String.class, "v_chapter", false, "V_CHAPTER");
        public final static Property BookName = new Property(3, String.class, "bookName", false, "BOOK_NAME");
        public final static Property BookCover = new Property(4, String.class, "bookCover", false, "BOOK_COVER");
        public final static Property Size = new Property(5, String.class, "size", false, "SIZE");
        public final static Property FileSize = new Property(6, long.class, "fileSize", false, "FILE_SIZE");
        /**
         * Stored as REAL; the float is widened to double when bound and narrowed back by getFloat
         * when read.
         */
        public final static Property Progress = new Property(7, float.class, "progress", false, "PROGRESS");
    }


    public ChapterDownloadedBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChapterDownloadedBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index statement, so with ifNotExists true
        // a repeated call fails on neither.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_DOWNLOADED_BEAN\" (" + //
                "\"BOOK_ID\" TEXT," + // 0: bookId
                "\"_id\" INTEGER PRIMARY KEY ," + // 1: chapter
                "\"V_CHAPTER\" TEXT," + // 2: v_chapter
                "\"BOOK_NAME\" TEXT," + // 3: bookName
                "\"BOOK_COVER\" TEXT," + // 4: bookCover
                "\"SIZE\" TEXT," + // 5: size
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 6: fileSize
                "\"PROGRESS\" REAL NOT NULL );"); // 7: progress
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CHAPTER_DOWNLOADED_BEAN_BOOK_ID ON \"CHAPTER_DOWNLOADED_BEAN\"" +
                " (\"BOOK_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the BOOK_ID index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_DOWNLOADED_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterDownloadedBean entity) {
        // Clearing is needed because null strings below are skipped; without it, values bound for
        // the previous entity would remain.
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
 
        // A null chapter leaves position 2 unbound, so on insert SQLite assigns the row id.
        Long chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindLong(2, chapter);
        }
 
        String v_chapter = entity.getV_chapter();
        if (v_chapter != null) {
            stmt.bindString(3, v_chapter);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(4, bookName);
        }
 
        String bookCover = entity.getBookCover();
        if (bookCover != null) {
            stmt.bindString(5, bookCover);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(6, size);
        }
        // fileSize and progress are primitives in NOT NULL columns and are always bound.
        stmt.bindLong(7, entity.getFileSize());
        stmt.bindDouble(8, entity.getProgress());
    }

    /**
     * Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement wrapper; the two
     * overloads must keep identical positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterDownloadedBean entity) {
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
 
        Long chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindLong(2, chapter);
        }
 
        String v_chapter = entity.getV_chapter();
        if (v_chapter != null) {
            stmt.bindString(3, v_chapter);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(4, bookName);
        }
 
        String bookCover = entity.getBookCover();
        if (bookCover != null) {
            stmt.bindString(5, bookCover);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(6, size);
        }
        stmt.bindLong(7, entity.getFileSize());
        stmt.bindDouble(8, entity.getProgress());
    }

    /**
     * Returns null for a null entity; otherwise returns the chapter key, which may itself be null
     * before the first insert.
     */
    @Override
    public Long getKey(ChapterDownloadedBean entity) {
        if(entity != null) {
            return entity.getChapter();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null, since the getter is called on it directly.
     */
    @Override
    public boolean hasKey(ChapterDownloadedBean entity) {
        return entity.getChapter() != null;
    }

    /**
     * Returning true lets AbstractDao set the key after insert and refill instances in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Offsets follow the property order: with offset 0, bookId comes from column 0, the key from
     * column 1 and progress from column 7.
     */
    @Override
    public ChapterDownloadedBean readEntity(Cursor cursor, int offset) {
        ChapterDownloadedBean entity = new ChapterDownloadedBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // chapter
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // v_chapter
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bookName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bookCover
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // size
            cursor.getLong(offset + 6), // fileSize
            cursor.getFloat(offset + 7) // progress
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place, using the same offsets as the other readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, ChapterDownloadedBean entity, int offset) {
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChapter(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setV_chapter(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileSize(cursor.getLong(offset + 6));
        entity.setProgress(cursor.getFloat(offset + 7));
     }
    
    /**
     * Writes the row id SQLite assigned into chapter, since _id is the INTEGER PRIMARY KEY.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChapterDownloadedBean entity, long rowId) {
        entity.setChapter(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads offset + 1 because the key is the table's second column; offset + 0 would give the
        // BOOK_ID text instead.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

}
