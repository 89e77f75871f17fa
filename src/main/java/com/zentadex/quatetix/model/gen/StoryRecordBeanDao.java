/*
 * Keeps a set of book ids in a one-column SQLite table whose TEXT primary key is the bookId
 * itself, converting rows to StoryRecordBean and back for greenDAO's AbstractDao. Because the key
 * is not an INTEGER PRIMARY KEY, it is separate from the rowid. The caller must supply the id
 * before an insert, and the row id SQLite reports is not used as the key.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.StoryRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STORY_RECORD_BEAN".
*/
public class StoryRecordBeanDao extends AbstractDao<StoryRecordBean, String> {

    public static final String TABLENAME = "STORY_RECORD_BEAN";

    /**
     * Properties of entity StoryRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A String key, so this DAO's key type is String, unlike the Long _id keys of the other
         * tables here.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
    }


    public StoryRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StoryRecordBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on the key means an insert of a bean whose bookId is null fails, since
        // bindValues then leaves the parameter NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STORY_RECORD_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: bookId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORY_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoryRecordBean entity) {
        // Clears the previous bean's bookId so that a null value here is not replaced by an old
        // one.
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoryRecordBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text at the entity's first column; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public StoryRecordBean readEntity(Cursor cursor, int offset) {
        StoryRecordBean entity = new StoryRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // bookId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StoryRecordBean entity, int offset) {
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(StoryRecordBean entity, long rowId) {
        // Ignores rowId, because a TEXT primary key is separate from SQLite's rowid; the key is
        // the bookId the bean already carries, e.g. "b1" stays "b1" whatever rowId is.
        return entity.getBookId();
    }
    
    @Override
    public String getKey(StoryRecordBean entity) {
        if(entity != null) {
            return entity.getBookId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoryRecordBean entity) {
        // Expects a non-null entity; only getKey accepts null.
        return entity.getBookId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
