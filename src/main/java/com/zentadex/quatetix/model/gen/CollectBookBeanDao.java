/*
 * Maps CollectBookBean objects to rows of the COLLECT_BOOK_BEAN table in SQLite and back, on top
 * of greenDAO's AbstractDao, which is keyed by the String book column. The static createTable and
 * dropTable methods run the schema DDL. bindValues copies an entity's fifteen fields into a
 * prepared statement for inserts and updates, while readKey and both readEntity forms pull values
 * out of a query cursor. Property ordinals, CREATE TABLE column order and cursor offsets all
 * follow one order, and each bind index is the ordinal plus one. The session passed to the
 * two-argument constructor is stored and handed to each entity the base class attaches.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.CollectBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECT_BOOK_BEAN".
*/
public class CollectBookBeanDao extends AbstractDao<CollectBookBean, String> {

    /**
     * Same table name that createTable and dropTable write into their SQL.
     */
    public static final String TABLENAME = "COLLECT_BOOK_BEAN";

    /**
     * Properties of entity CollectBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks book as the primary key. Each Property's ordinal is
         * also the cursor offset readEntity uses and one less than its bind index, so reordering
         * properties means reordering the DDL, bindValues and readEntity together.
         */
        public final static Property Book = new Property(0, String.class, "book", true, "BOOK");
        public final static Property V_book = new Property(1, String.class, "v_book", false, "V_BOOK");
        public final static Property Sign = new Property(2, String.class, "sign", false, "SIGN");
        public final static Property Img_url = new Property(3, String.class, "img_url", false, "IMG_URL");
        public final static Property Book_type = new Property(4, int.class, "book_type", false, "BOOK_TYPE");
        public final static Property Intro = new Property(5, String.class, "intro", false, "INTRO");
        public final static Property Penname = new Property(6, String.class, "penname", false, "PENNAME");
        public final static Property Continue_sign = new Property(7, String.class, "continue_sign", false, "CONTINUE_SIGN");
        /**
         * Booleans live in an INTEGER column as 1 or 0; bindValues and readEntity do the
         * conversion.
         */
        public final static Property Sign_status = new Property(8, boolean.class, "sign_status", false, "SIGN_STATUS");
        public final static Property Fullflag = new Property(9, int.class, "fullflag", false, "FULLFLAG");
        public final static Property LastChapter = new Property(10, String.class, "lastChapter", false, "LAST_CHAPTER");
        public final static Property V_u_chapter = new Property(11, String.class, "v_u_chapter", false, "V_U_CHAPTER");
        public final static Property Update_time = new Property(12, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property LastRead = new Property(13, String.class, "lastRead", false, "LAST_READ");
        public final static Property IsUpdate = new Property(14, boolean.class, "isUpdate", false, "IS_UPDATE");
    }

    /**
     * Set only by the two-argument constructor. It stays null when the one-argument constructor is
     * used, and attachEntity then hands null to each entity.
     */
    private QuatetixDaoSession daoSession;


    public CollectBookBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CollectBookBeanDao(DaoConfig config, QuatetixDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT columns allow NULL, matching the null checks in bindValues. The int, long and
        // boolean columns are NOT NULL because their fields are primitives and are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_BOOK_BEAN\" (" + //
                "\"BOOK\" TEXT PRIMARY KEY NOT NULL ," + // 0: book
                "\"V_BOOK\" TEXT," + // 1: v_book
                "\"SIGN\" TEXT," + // 2: sign
                "\"IMG_URL\" TEXT," + // 3: img_url
                "\"BOOK_TYPE\" INTEGER NOT NULL ," + // 4: book_type
                "\"INTRO\" TEXT," + // 5: intro
                "\"PENNAME\" TEXT," + // 6: penname
                "\"CONTINUE_SIGN\" TEXT," + // 7: continue_sign
                "\"SIGN_STATUS\" INTEGER NOT NULL ," + // 8: sign_status
                "\"FULLFLAG\" INTEGER NOT NULL ," + // 9: fullflag
                "\"LAST_CHAPTER\" TEXT," + // 10: lastChapter
                "\"V_U_CHAPTER\" TEXT," + // 11: v_u_chapter
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 12: update_time
                "\"LAST_READ\" TEXT," + // 13: lastRead
                "\"IS_UPDATE\" INTEGER NOT NULL );"); // 14: isUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is already gone raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectBookBean entity) {
        // The statement may still hold the previous entity's values, so they are cleared first.
        // Any String field skipped below for being null is then stored as SQL NULL rather than the
        // old value.
        stmt.clearBindings();
 
        // Parameters are 1-based, so book (ordinal 0) binds at 1. A null book stays NULL, which
        // the NOT NULL primary key rejects, so the insert fails.
        String book = entity.getBook();
        if (book != null) {
            stmt.bindString(1, book);
        }
 
        String v_book = entity.getV_book();
        if (v_book != null) {
            stmt.bindString(2, v_book);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(3, sign);
        }
 
        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(4, img_url);
        }
        stmt.bindLong(5, entity.getBook_type());
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(6, intro);
        }
 
        String penname = entity.getPenname();
        if (penname != null) {
            stmt.bindString(7, penname);
        }
 
        String continue_sign = entity.getContinue_sign();
        if (continue_sign != null) {
            stmt.bindString(8, continue_sign);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(9, entity.getSign_status() ? 1L: 0L);
        stmt.bindLong(10, entity.getFullflag());
 
        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(11, lastChapter);
        }
 
        String v_u_chapter = entity.getV_u_chapter();
        if (v_u_chapter != null) {
            stmt.bindString(12, v_u_chapter);
        }
        stmt.bindLong(13, entity.getUpdate_time());
 
        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(14, lastRead);
        }
        stmt.bindLong(15, entity.getIsUpdate() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectBookBean entity) {
        // Wraps the Android statement so both overloads share the binding code above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(CollectBookBean entity) {
        // The base class does its own attach work first; the entity then receives the stored
        // session through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so the base class can match a row to an entity
        // without building it; a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CollectBookBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in Property order, each read at offset plus its
        // ordinal. With offset 3, book comes from column 3 and isUpdate from column 17. The
        // boolean columns use getShort != 0, so the stored 1 reads back as true and 0 as false.
        CollectBookBean entity = new CollectBookBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // book
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // v_book
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sign
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img_url
            cursor.getInt(offset + 4), // book_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // intro
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // penname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // continue_sign
            cursor.getShort(offset + 8) != 0, // sign_status
            cursor.getInt(offset + 9), // fullflag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lastChapter
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // v_u_chapter
            cursor.getLong(offset + 12), // update_time
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lastRead
            cursor.getShort(offset + 14) != 0 // isUpdate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollectBookBean entity, int offset) {
        // Uses the same column layout as the constructor form, but overwrites every field of an
        // instance the caller already holds instead of creating a new one.
        entity.setBook(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setV_book(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSign(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBook_type(cursor.getInt(offset + 4));
        entity.setIntro(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPenname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContinue_sign(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any nonzero stored value reads as true.
        entity.setSign_status(cursor.getShort(offset + 8) != 0);
        entity.setFullflag(cursor.getInt(offset + 9));
        entity.setLastChapter(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setV_u_chapter(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdate_time(cursor.getLong(offset + 12));
        entity.setLastRead(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsUpdate(cursor.getShort(offset + 14) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(CollectBookBean entity, long rowId) {
        // The key is a String the caller sets, not SQLite's rowid, so rowId is ignored and the
        // entity's own book value is returned unchanged.
        return entity.getBook();
    }
    
    @Override
    public String getKey(CollectBookBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getBook();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectBookBean entity) {
        // A null book means the entity has no key yet; such an entity cannot be inserted because
        // the key column is NOT NULL.
        return entity.getBook() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that these entities can be changed after
        // construction through setters, as the readEntity overload above does.
        return true;
    }
    
}
