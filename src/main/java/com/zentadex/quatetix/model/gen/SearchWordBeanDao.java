/*
 * Maps SearchWordBean objects to rows of a two-column SQLite table and back, for greenDAO's
 * AbstractDao, which calls each method here. On insert or update the base class asks bindValues to
 * fill a statement. On queries it calls readKey and readEntity with the cursor offset where this
 * entity's columns begin, and after an insert it passes the new row id to updateKeyAfterInsert.
 * The Properties ordinals fix the column order: position 0 is the id and 1 is the word, both as
 * cursor offsets and, plus one, as statement bind indexes.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.SearchWordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_WORD_BEAN".
*/
public class SearchWordBeanDao extends AbstractDao<SearchWordBean, Long> {

    public static final String TABLENAME = "SEARCH_WORD_BEAN";

    /**
     * Properties of entity SearchWordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset that readKey and readEntity use; the primary-key flag and
         * the "_id" column make this the entity's key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Search_word = new Property(1, String.class, "search_word", false, "SEARCH_WORD");
    }


    public SearchWordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SearchWordBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is an alias for SQLite's rowid, so a row inserted with a null
        // id gets a fresh number, which updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_WORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEARCH_WORD\" TEXT);"); // 1: search_word
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_WORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchWordBean entity) {
        // Clears values left from the previous entity on a reused statement; without it a null
        // field here would keep the earlier row's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String search_word = entity.getSearch_word();
        if (search_word != null) {
            stmt.bindString(2, search_word);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchWordBean entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchWordBean readEntity(Cursor cursor, int offset) {
        SearchWordBean entity = new SearchWordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // search_word
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchWordBean entity, int offset) {
        // Refills an existing instance through its setters, with the same null rules as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearch_word(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchWordBean entity, long rowId) {
        // Example: inserting a bean with a null id into a table whose largest rowid is 9 typically
        // yields rowId 10, which becomes the bean's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchWordBean entity) {
        // Returns null for a null entity, unlike hasKey, which dereferences its argument and so
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchWordBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that beans can be changed in place, which the setters called by
        // updateKeyAfterInsert and the three-argument readEntity rely on.
        return true;
    }
    
}
