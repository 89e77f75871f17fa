/*
 * Maps AuthCodeBean objects to the AUTH_CODE_BEAN table through greenDAO, with a nullable Long id
 * in the _id column and an auth code string beside it. The static createTable and dropTable build
 * or remove the table. bindValues writes an entity into an insert or update statement, and readKey
 * and readEntity turn a cursor row back into a key or an object. Because _id is an INTEGER PRIMARY
 * KEY, an entity inserted with a null id gets SQLite's new row id through updateKeyAfterInsert.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.AuthCodeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTH_CODE_BEAN".
*/
public class AuthCodeBeanDao extends AbstractDao<AuthCodeBean, Long> {

    public static final String TABLENAME = "AUTH_CODE_BEAN";

    /**
     * Properties of entity AuthCodeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which must match the order in createTable
         * and the bind index minus one; the true flag marks the key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AuthCode = new Property(1, String.class, "authCode", false, "AUTH_CODE");
    }


    public AuthCodeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AuthCodeBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_CODE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AUTH_CODE\" TEXT);"); // 1: authCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_CODE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthCodeBean entity) {
        // Clearing first matters because the statement is reused. A null field is skipped below,
        // and without this it would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(2, authCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthCodeBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AuthCodeBean readEntity(Cursor cursor, int offset) {
        AuthCodeBean entity = new AuthCodeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // authCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AuthCodeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAuthCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AuthCodeBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AuthCodeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthCodeBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
