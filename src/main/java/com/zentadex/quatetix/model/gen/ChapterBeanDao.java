/*
 * Maps ChapterBean objects to rows of the SQLite table CHAPTER_BEAN through greenDAO's
 * AbstractDao, with the chapter value as the Long primary key in the _id column. Properties, the
 * CREATE TABLE statement, both bindValues methods and both readEntity methods share one fixed
 * order of 28 columns. In that order a column's property ordinal equals its cursor offset and is
 * one less than its statement bind position. Writes go through bindValues and reads through
 * readEntity and readKey. After an insert, AbstractDao calls updateKeyAfterInsert to copy the new
 * row id into the entity, so changing a column means editing every one of these places in step.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zentadex.quatetix.model.bean.ChapterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER_BEAN".
*/
public class ChapterBeanDao extends AbstractDao<ChapterBean, Long> {

    /**
     * Table name used by greenDAO; it matches the quoted name in createTable and dropTable, so all
     * three must change together.
     */
    public static final String TABLENAME = "CHAPTER_BEAN";

    /**
     * Properties of entity ChapterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) mapped to _id; this ordinal is the cursor
         * offset that readKey reads, and the key binds at position 1.
         */
        public final static Property Chapter = new Property(0, Long.class, "chapter", true, "_id");
        /**
         * Nullable String columns such as this one are left unbound when the entity value is null,
         * so they are stored as NULL.
         */
        public final static Property V_chapter = new Property(1, String.class, "v_chapter", false, "V_CHAPTER");
        public final static Property Reply_sum = new Property(2, String.class, "reply_sum", false, "REPLY_SUM");
        /**
         * Primitive-typed properties map to NOT NULL columns and are always bound, so these
         * columns never hold NULL.
         */
        public final static Property Is_vip = new Property(3, int.class, "is_vip", false, "IS_VIP");
        public final static Property DirectTrainString = new Property(4, String.class, "directTrainString", false, "DIRECT_TRAIN_STRING");
        public final static Property UnsealBeanString = new Property(5, String.class, "unsealBeanString", false, "UNSEAL_BEAN_STRING");
        public final static Property ChatLinesString = new Property(6, String.class, "chatLinesString", false, "CHAT_LINES_STRING");
        public final static Property ChatRolesString = new Property(7, String.class, "chatRolesString", false, "CHAT_ROLES_STRING");
        /**
         * Stored as INTEGER NOT NULL and carried as a primitive long, so the entity cannot hold
         * null here.
         */
        public final static Property Prev_chapter = new Property(8, long.class, "prev_chapter", false, "PREV_CHAPTER");
        public final static Property Next_chapter = new Property(9, long.class, "next_chapter", false, "NEXT_CHAPTER");
        /**
         * Kept as TEXT, not as a number, and stored as NULL when the entity holds null.
         */
        public final static Property Left_seconds = new Property(10, String.class, "left_seconds", false, "LEFT_SECONDS");
        /**
         * boolean properties are stored in INTEGER columns as 1 or 0 and read back as true for any
         * nonzero value.
         */
        public final static Property Is_zhongchou = new Property(11, boolean.class, "is_zhongchou", false, "IS_ZHONGCHOU");
        public final static Property UnsealsInfoString = new Property(12, String.class, "unsealsInfoString", false, "UNSEALS_INFO_STRING");
        public final static Property Short_content = new Property(13, String.class, "short_content", false, "SHORT_CONTENT");
        public final static Property IsSubscribe = new Property(14, boolean.class, "isSubscribe", false, "IS_SUBSCRIBE");
        public final static Property SubscribeType = new Property(15, int.class, "subscribeType", false, "SUBSCRIBE_TYPE");
        public final static Property Is_auto_buy = new Property(16, int.class, "is_auto_buy", false, "IS_AUTO_BUY");
        public final static Property Is_member = new Property(17, boolean.class, "is_member", false, "IS_MEMBER");
        public final static Property My_account = new Property(18, int.class, "my_account", false, "MY_ACCOUNT");
        public final static Property Chapter_price = new Property(19, int.class, "chapter_price", false, "CHAPTER_PRICE");
        public final static Property Old_chapter_price = new Property(20, int.class, "old_chapter_price", false, "OLD_CHAPTER_PRICE");
        public final static Property Member_chapter_price = new Property(21, int.class, "member_chapter_price", false, "MEMBER_CHAPTER_PRICE");
        public final static Property Old_price = new Property(22, int.class, "old_price", false, "OLD_PRICE");
        public final static Property Price = new Property(23, int.class, "price", false, "PRICE");
        public final static Property Member_price = new Property(24, int.class, "member_price", false, "MEMBER_PRICE");
        public final static Property Left_total_price = new Property(25, int.class, "left_total_price", false, "LEFT_TOTAL_PRICE");
        public final static Property Left_old_total_price = new Property(26, int.class, "left_old_total_price", false, "LEFT_OLD_TOTAL_PRICE");
        public final static Property Member_left_total_price = new Property(27, int.class, "member_left_total_price", false, "MEMBER_LEFT_TOTAL_PRICE");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public ChapterBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to AbstractDao along with the config.
     */
    public ChapterBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, SQLite raises an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because readEntity reads by
        // position. "INTEGER PRIMARY KEY" makes _id SQLite's row id, which is the value
        // updateKeyAfterInsert receives.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: chapter
                "\"V_CHAPTER\" TEXT," + // 1: v_chapter
                "\"REPLY_SUM\" TEXT," + // 2: reply_sum
                "\"IS_VIP\" INTEGER NOT NULL ," + // 3: is_vip
                "\"DIRECT_TRAIN_STRING\" TEXT," + // 4: directTrainString
                "\"UNSEAL_BEAN_STRING\" TEXT," + // 5: unsealBeanString
                "\"CHAT_LINES_STRING\" TEXT," + // 6: chatLinesString
                "\"CHAT_ROLES_STRING\" TEXT," + // 7: chatRolesString
                "\"PREV_CHAPTER\" INTEGER NOT NULL ," + // 8: prev_chapter
                "\"NEXT_CHAPTER\" INTEGER NOT NULL ," + // 9: next_chapter
                "\"LEFT_SECONDS\" TEXT," + // 10: left_seconds
                "\"IS_ZHONGCHOU\" INTEGER NOT NULL ," + // 11: is_zhongchou
                "\"UNSEALS_INFO_STRING\" TEXT," + // 12: unsealsInfoString
                "\"SHORT_CONTENT\" TEXT," + // 13: short_content
                "\"IS_SUBSCRIBE\" INTEGER NOT NULL ," + // 14: isSubscribe
                "\"SUBSCRIBE_TYPE\" INTEGER NOT NULL ," + // 15: subscribeType
                "\"IS_AUTO_BUY\" INTEGER NOT NULL ," + // 16: is_auto_buy
                "\"IS_MEMBER\" INTEGER NOT NULL ," + // 17: is_member
                "\"MY_ACCOUNT\" INTEGER NOT NULL ," + // 18: my_account
                "\"CHAPTER_PRICE\" INTEGER NOT NULL ," + // 19: chapter_price
                "\"OLD_CHAPTER_PRICE\" INTEGER NOT NULL ," + // 20: old_chapter_price
                "\"MEMBER_CHAPTER_PRICE\" INTEGER NOT NULL ," + // 21: member_chapter_price
                "\"OLD_PRICE\" INTEGER NOT NULL ," + // 22: old_price
                "\"PRICE\" INTEGER NOT NULL ," + // 23: price
                "\"MEMBER_PRICE\" INTEGER NOT NULL ," + // 24: member_price
                "\"LEFT_TOTAL_PRICE\" INTEGER NOT NULL ," + // 25: left_total_price
                "\"LEFT_OLD_TOTAL_PRICE\" INTEGER NOT NULL ," + // 26: left_old_total_price
                "\"MEMBER_LEFT_TOTAL_PRICE\" INTEGER NOT NULL );"); // 27: member_left_total_price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Positions are 1-based, so
     * property ordinal n goes to position n + 1; for example Is_zhongchou (ordinal 11) goes to
     * position 12.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterBean entity) {
        // Clearing first matters because the statement is reused. A null field skips its bind
        // below, and without the clear that position would keep the previous entity's value
        // instead of NULL.
        stmt.clearBindings();
 
        // A null chapter leaves _id unbound, so on insert SQLite picks a new row id.
        Long chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindLong(1, chapter);
        }
 
        String v_chapter = entity.getV_chapter();
        if (v_chapter != null) {
            stmt.bindString(2, v_chapter);
        }
 
        String reply_sum = entity.getReply_sum();
        if (reply_sum != null) {
            stmt.bindString(3, reply_sum);
        }
        // is_vip is a primitive int and is bound directly, with no null check.
        stmt.bindLong(4, entity.getIs_vip());
 
        String directTrainString = entity.getDirectTrainString();
        if (directTrainString != null) {
            stmt.bindString(5, directTrainString);
        }
 
        String unsealBeanString = entity.getUnsealBeanString();
        if (unsealBeanString != null) {
            stmt.bindString(6, unsealBeanString);
        }
 
        String chatLinesString = entity.getChatLinesString();
        if (chatLinesString != null) {
            stmt.bindString(7, chatLinesString);
        }
 
        String chatRolesString = entity.getChatRolesString();
        if (chatRolesString != null) {
            stmt.bindString(8, chatRolesString);
        }
        // The neighbouring chapter values are primitive longs and are always bound.
        stmt.bindLong(9, entity.getPrev_chapter());
        stmt.bindLong(10, entity.getNext_chapter());
 
        String left_seconds = entity.getLeft_seconds();
        if (left_seconds != null) {
            stmt.bindString(11, left_seconds);
        }
        // Booleans become 1L or 0L; for example, true stores 1 in IS_ZHONGCHOU.
        stmt.bindLong(12, entity.getIs_zhongchou() ? 1L: 0L);
 
        String unsealsInfoString = entity.getUnsealsInfoString();
        if (unsealsInfoString != null) {
            stmt.bindString(13, unsealsInfoString);
        }
 
        String short_content = entity.getShort_content();
        if (short_content != null) {
            stmt.bindString(14, short_content);
        }
        stmt.bindLong(15, entity.getIsSubscribe() ? 1L: 0L);
        // The remaining int fields widen to long for bindLong, with no loss of value.
        stmt.bindLong(16, entity.getSubscribeType());
        stmt.bindLong(17, entity.getIs_auto_buy());
        stmt.bindLong(18, entity.getIs_member() ? 1L: 0L);
        stmt.bindLong(19, entity.getMy_account());
        stmt.bindLong(20, entity.getChapter_price());
        stmt.bindLong(21, entity.getOld_chapter_price());
        stmt.bindLong(22, entity.getMember_chapter_price());
        stmt.bindLong(23, entity.getOld_price());
        stmt.bindLong(24, entity.getPrice());
        stmt.bindLong(25, entity.getMember_price());
        stmt.bindLong(26, entity.getLeft_total_price());
        stmt.bindLong(27, entity.getLeft_old_total_price());
        stmt.bindLong(28, entity.getMember_left_total_price());
    }

    /**
     * Same binding as the SQLiteStatement overload, but for greenDAO's DatabaseStatement wrapper;
     * both overloads must keep identical positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterBean entity) {
        // Cleared for the same reason as in the other overload, so that skipped nulls below stay
        // NULL.
        stmt.clearBindings();
 
        Long chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindLong(1, chapter);
        }
 
        String v_chapter = entity.getV_chapter();
        if (v_chapter != null) {
            stmt.bindString(2, v_chapter);
        }
 
        String reply_sum = entity.getReply_sum();
        if (reply_sum != null) {
            stmt.bindString(3, reply_sum);
        }
        stmt.bindLong(4, entity.getIs_vip());
 
        String directTrainString = entity.getDirectTrainString();
        if (directTrainString != null) {
            stmt.bindString(5, directTrainString);
        }
 
        String unsealBeanString = entity.getUnsealBeanString();
        if (unsealBeanString != null) {
            stmt.bindString(6, unsealBeanString);
        }
 
        String chatLinesString = entity.getChatLinesString();
        if (chatLinesString != null) {
            stmt.bindString(7, chatLinesString);
        }
 
        String chatRolesString = entity.getChatRolesString();
        if (chatRolesString != null) {
            stmt.bindString(8, chatRolesString);
        }
        stmt.bindLong(9, entity.getPrev_chapter());
        stmt.bindLong(10, entity.getNext_chapter());
 
        String left_seconds = entity.getLeft_seconds();
        if (left_seconds != null) {
            stmt.bindString(11, left_seconds);
        }
        stmt.bindLong(12, entity.getIs_zhongchou() ? 1L: 0L);
 
        String unsealsInfoString = entity.getUnsealsInfoString();
        if (unsealsInfoString != null) {
            stmt.bindString(13, unsealsInfoString);
        }
 
        String short_content = entity.getShort_content();
        if (short_content != null) {
            stmt.bindString(14, short_content);
        }
        stmt.bindLong(15, entity.getIsSubscribe() ? 1L: 0L);
        stmt.bindLong(16, entity.getSubscribeType());
        stmt.bindLong(17, entity.getIs_auto_buy());
        stmt.bindLong(18, entity.getIs_member() ? 1L: 0L);
        stmt.bindLong(19, entity.getMy_account());
        stmt.bindLong(20, entity.getChapter_price());
        stmt.bindLong(21, entity.getOld_chapter_price());
        stmt.bindLong(22, entity.getMember_chapter_price());
        stmt.bindLong(23, entity.getOld_price());
        stmt.bindLong(24, entity.getPrice());
        stmt.bindLong(25, entity.getMember_price());
        stmt.bindLong(26, entity.getLeft_total_price());
        stmt.bindLong(27, entity.getLeft_old_total_price());
        stmt.bindLong(28, entity.getMember_left_total_price());
    }

    /**
     * Returns the key AbstractDao uses for identity and lookups; a null entity gives null rather
     * than an exception.
     */
    @Override
    public Long getKey(ChapterBean entity) {
        if(entity != null) {
            return entity.getChapter();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries a primary key. The entity must be non-null here,
     * because the getter is called on it directly.
     */
    @Override
    public boolean hasKey(ChapterBean entity) {
        return entity.getChapter() != null;
    }

    /**
     * Returning true lets AbstractDao change instances in place, which is what
     * updateKeyAfterInsert and the three-argument readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the row, starting at column offset. The offset is nonzero when this
     * table's columns follow other columns in the row; for example, offset 5 puts chapter at
     * column 5 and member_left_total_price at column 32.
     */
    @Override
    public ChapterBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the property order. Nullable columns are checked with
        // isNull so that NULL becomes a Java null, while NOT NULL columns are read directly.
        ChapterBean entity = new ChapterBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // chapter
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // v_chapter
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reply_sum
            cursor.getInt(offset + 3), // is_vip
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // directTrainString
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unsealBeanString
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chatLinesString
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chatRolesString
            cursor.getLong(offset + 8), // prev_chapter
            cursor.getLong(offset + 9), // next_chapter
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // left_seconds
            cursor.getShort(offset + 11) != 0, // is_zhongchou
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // unsealsInfoString
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // short_content
            cursor.getShort(offset + 14) != 0, // isSubscribe
            cursor.getInt(offset + 15), // subscribeType
            cursor.getInt(offset + 16), // is_auto_buy
            cursor.getShort(offset + 17) != 0, // is_member
            cursor.getInt(offset + 18), // my_account
            cursor.getInt(offset + 19), // chapter_price
            cursor.getInt(offset + 20), // old_chapter_price
            cursor.getInt(offset + 21), // member_chapter_price
            cursor.getInt(offset + 22), // old_price
            cursor.getInt(offset + 23), // price
            cursor.getInt(offset + 24), // member_price
            cursor.getInt(offset + 25), // left_total_price
            cursor.getInt(offset + 26), // left_old_total_price
            cursor.getInt(offset + 27) // member_left_total_price
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * other readEntity, so a caller can reuse an instance instead of creating one.
     */
    @Override
    public void readEntity(Cursor cursor, ChapterBean entity, int offset) {
        entity.setChapter(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setV_chapter(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReply_sum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_vip(cursor.getInt(offset + 3));
        entity.setDirectTrainString(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnsealBeanString(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChatLinesString(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChatRolesString(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrev_chapter(cursor.getLong(offset + 8));
        entity.setNext_chapter(cursor.getLong(offset + 9));
        entity.setLeft_seconds(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Boolean columns are read as short and compared with zero, so a stored 1 gives true and 0
        // gives false.
        entity.setIs_zhongchou(cursor.getShort(offset + 11) != 0);
        entity.setUnsealsInfoString(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setShort_content(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsSubscribe(cursor.getShort(offset + 14) != 0);
        entity.setSubscribeType(cursor.getInt(offset + 15));
        entity.setIs_auto_buy(cursor.getInt(offset + 16));
        entity.setIs_member(cursor.getShort(offset + 17) != 0);
        entity.setMy_account(cursor.getInt(offset + 18));
        entity.setChapter_price(cursor.getInt(offset + 19));
        entity.setOld_chapter_price(cursor.getInt(offset + 20));
        entity.setMember_chapter_price(cursor.getInt(offset + 21));
        entity.setOld_price(cursor.getInt(offset + 22));
        entity.setPrice(cursor.getInt(offset + 23));
        entity.setMember_price(cursor.getInt(offset + 24));
        entity.setLeft_total_price(cursor.getInt(offset + 25));
        entity.setLeft_old_total_price(cursor.getInt(offset + 26));
        entity.setMember_left_total_price(cursor.getInt(offset + 27));
     }
    
    /**
     * Receives the row id SQLite assigned to the insert. Since _id is INTEGER PRIMARY KEY, that id
     * is the key, so it is written into the entity and returned; for example, inserting with
     * chapter null and getting rowId 42 leaves chapter at 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChapterBean entity, long rowId) {
        entity.setChapter(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this table, so only offset + 0 is read, and a NULL there gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
