/*
 * Converts UnsealBean objects to and from rows of a seven-column SQLite table for greenDAO's
 * AbstractDao. The key is userId, stored in _id, and it sits at position 1, not 0, because USER
 * before it is an ordinary nullable integer. Key lookups therefore read cursor offset + 1, and
 * bindings use index ordinal + 1 throughout. bindValues writes a bean, readKey and the two
 * readEntity methods rebuild one from a cursor starting at a given offset, and
 * updateKeyAfterInsert stores the row id that SQLite assigned into userId. Only seal_type is
 * non-null; each other column may hold NULL.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.UnsealBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UNSEAL_BEAN".
*/
public class UnsealBeanDao extends AbstractDao<UnsealBean, Long> {

    public static final String TABLENAME = "UNSEAL_BEAN";

    /**
     * Properties of entity UnsealBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * USER comes first but is not the key; the primary-key flag is on UserId below.
         */
        public final static Property User = new Property(0, Long.class, "user", false, "USER");
        /**
         * Ordinal 1 with the primary-key flag; readKey, getKey and hasKey use this field, and its
         * bind index is 2.
         */
        public final static Property UserId = new Property(1, Long.class, "userId", true, "_id");
        public final static Property V_user = new Property(2, String.class, "v_user", false, "V_USER");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        /**
         * int.class makes this the one column stored NOT NULL and always bound.
         */
        public final static Property Seal_type = new Property(4, int.class, "seal_type", false, "SEAL_TYPE");
        public final static Property Seat_code = new Property(5, String.class, "seat_code", false, "SEAT_CODE");
        public final static Property Price = new Property(6, String.class, "price", false, "PRICE");
    }


    public UnsealBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UnsealBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY and so aliases the rowid even though it is the second column;
        // a null userId lets SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"UNSEAL_BEAN\" (" + //
                "\"USER\" INTEGER," + // 0: user
                "\"_id\" INTEGER PRIMARY KEY ," + // 1: userId
                "\"V_USER\" TEXT," + // 2: v_user
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"SEAL_TYPE\" INTEGER NOT NULL ," + // 4: seal_type
                "\"SEAT_CODE\" TEXT," + // 5: seat_code
                "\"PRICE\" TEXT);"); // 6: price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNSEAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UnsealBean entity) {
        // Clears the previous bean's values, so each null field below is sent as NULL rather than
        // as a stale value.
        stmt.clearBindings();
 
        Long user = entity.getUser();
        if (user != null) {
            // Bind indexes are ordinal plus one: user 1, userId 2, v_user 3, avatar 4, seal_type
            // 5, seat_code 6, price 7.
            stmt.bindLong(1, user);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String v_user = entity.getV_user();
        if (v_user != null) {
            stmt.bindString(3, v_user);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        // seal_type is a primitive int, so it is bound every time.
        stmt.bindLong(5, entity.getSeal_type());
 
        String seat_code = entity.getSeat_code();
        if (seat_code != null) {
            stmt.bindString(6, seat_code);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(7, price);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UnsealBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 1 because userId is the second column; offset + 0 would
        // return the USER value instead.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public UnsealBean readEntity(Cursor cursor, int offset) {
        // Example: a row (USER NULL, _id 8, V_USER NULL, AVATAR NULL, SEAL_TYPE 2, SEAT_CODE NULL,
        // PRICE NULL) read at offset 0 yields a bean with user null, userId 8, seal_type 2 and
        // null strings.
        UnsealBean entity = new UnsealBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // user
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // v_user
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.getInt(offset + 4), // seal_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // seat_code
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // price
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UnsealBean entity, int offset) {
        // Applies the same per-column rules as the constructor path to an existing bean, through
        // setters.
        entity.setUser(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setV_user(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No null check here, because the SEAL_TYPE column is NOT NULL.
        entity.setSeal_type(cursor.getInt(offset + 4));
        entity.setSeat_code(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UnsealBean entity, long rowId) {
        // Example: a bean with a null userId and user 7, inserted into an empty table, gets rowId
        // 1, so userId becomes 1 while user stays 7.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UnsealBean entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UnsealBean entity) {
        // Expects a non-null entity; getKey above is the path that accepts null.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Beans can be changed in place, as updateKeyAfterInsert and the three-argument readEntity
        // do.
        return true;
    }
    
}
