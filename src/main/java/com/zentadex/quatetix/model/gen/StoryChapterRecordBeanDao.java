/*
 * Stores one paragraph index per key in a two-column SQLite table, converting between
 * StoryChapterRecordBean and rows for greenDAO's AbstractDao. The key bookChapterPos is kept in
 * _id and paraIndex in a NOT NULL integer column. The base class calls bindValues to write a bean,
 * readKey and readEntity to build one from a cursor starting at a given offset, and
 * updateKeyAfterInsert to store the row id that SQLite assigned. Because _id is the primary key,
 * no two rows can share a bookChapterPos.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.StoryChapterRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STORY_CHAPTER_RECORD_BEAN".
*/
public class StoryChapterRecordBeanDao extends AbstractDao<StoryChapterRecordBean, Long> {

    public static final String TABLENAME = "STORY_CHAPTER_RECORD_BEAN";

    /**
     * Properties of entity StoryChapterRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property BookChapterPos = new Property(0, Long.class, "bookChapterPos", true, "_id");
        /**
         * int.class rather than Integer: the field cannot be null, which matches the NOT NULL
         * column.
         */
        public final static Property ParaIndex = new Property(1, int.class, "paraIndex", false, "PARA_INDEX");
    }


    public StoryChapterRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StoryChapterRecordBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null bookChapterPos lets SQLite pick the rowid for _id; PARA_INDEX is NOT NULL to
        // match the primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"STORY_CHAPTER_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: bookChapterPos
                "\"PARA_INDEX\" INTEGER NOT NULL );"); // 1: paraIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORY_CHAPTER_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoryChapterRecordBean entity) {
        // Clears the previous bean's bindings so that a null key is sent as NULL rather than as a
        // stale value.
        stmt.clearBindings();
 
        Long bookChapterPos = entity.getBookChapterPos();
        if (bookChapterPos != null) {
            stmt.bindLong(1, bookChapterPos);
        }
        // Bound unconditionally, because a primitive int is never null.
        stmt.bindLong(2, entity.getParaIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoryChapterRecordBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StoryChapterRecordBean readEntity(Cursor cursor, int offset) {
        // paraIndex is read with getInt and no null check, since its column is declared NOT NULL.
        StoryChapterRecordBean entity = new StoryChapterRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // bookChapterPos
            cursor.getInt(offset + 1) // paraIndex
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StoryChapterRecordBean entity, int offset) {
        entity.setBookChapterPos(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParaIndex(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StoryChapterRecordBean entity, long rowId) {
        // Example: a bean with a null bookChapterPos inserted as the first row gets rowId 1, which
        // is set as its key; a bean with bookChapterPos 42 was bound at index 1, so SQLite used 42
        // and rowId is 42 as well.
        entity.setBookChapterPos(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StoryChapterRecordBean entity) {
        if(entity != null) {
            return entity.getBookChapterPos();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoryChapterRecordBean entity) {
        // Expects a non-null entity; getKey above is the path that accepts null.
        return entity.getBookChapterPos() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Beans can be changed in place, which updateKeyAfterInsert and the three-argument
        // readEntity do through setters.
        return true;
    }
    
}
