/*
 * Maps ChapterListBean objects to the CHAPTER_LIST_BEAN table through greenDAO, and also answers
 * the to-many lookup that lists the chapters of one CollectBookBean by bookId. Each row holds a
 * bookId string, a Long chapter key in _id, three nullable strings, two ints, one more string and
 * a third int. That order is kept identical across Properties, createTable, bindValues and both
 * readEntity methods. The lookup query is built once, cached in a field, and reused per thread
 * with the book id bound as its only parameter.
 */
package com.zentadex.quatetix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import com.zentadex.quatetix.model.bean.ChapterListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CHAPTER_LIST_BEAN".
*/
public class ChapterListBeanDao extends AbstractDao<ChapterListBean, Long> {

    public static final String TABLENAME = "CHAPTER_LIST_BEAN";

    /**
     * Properties of entity ChapterListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property BookId = new Property(0, String.class, "bookId", false, "BOOK_ID");
        /**
         * chapter is the key and sits at position 1, after bookId, so readKey reads offset + 1;
         * bookId itself is an ordinary column that many rows can share.
         */
        public final static Property Chapter = new Property(1, Long.class, "chapter", true, "_id");
        public final static Property V_chapter = new Property(2, String.class, "v_chapter", false, "V_CHAPTER");
        public final static Property Prev_chapter = new Property(3, String.class, "prev_chapter", false, "PREV_CHAPTER");
        public final static Property Next_chapter = new Property(4, String.class, "next_chapter", false, "NEXT_CHAPTER");
        public final static Property Ispublic = new Property(5, int.class, "ispublic", false, "ISPUBLIC");
        public final static Property Isvip = new Property(6, int.class, "isvip", false, "ISVIP");
        public final static Property Visitbuy = new Property(7, String.class, "visitbuy", false, "VISITBUY");
        public final static Property Tucao_count = new Property(8, int.class, "tucao_count", false, "TUCAO_COUNT");
    }

    /**
     * Cached compiled query for _queryCollectBookBean_BookChapterList. It stays null until the
     * first call builds it, and that build is guarded by synchronizing on this DAO.
     */
    private Query<ChapterListBean> collectBookBean_BookChapterListQuery;

    public ChapterListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChapterListBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three int fields become INTEGER NOT NULL columns, while every String column and the
        // Long key stay nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_LIST_BEAN\" (" + //
                "\"BOOK_ID\" TEXT," + // 0: bookId
                "\"_id\" INTEGER PRIMARY KEY ," + // 1: chapter
                "\"V_CHAPTER\" TEXT," + // 2: v_chapter
                "\"PREV_CHAPTER\" TEXT," + // 3: prev_chapter
                "\"NEXT_CHAPTER\" TEXT," + // 4: next_chapter
                "\"ISPUBLIC\" INTEGER NOT NULL ," + // 5: ispublic
                "\"ISVIP\" INTEGER NOT NULL ," + // 6: isvip
                "\"VISITBUY\" TEXT," + // 7: visitbuy
                "\"TUCAO_COUNT\" INTEGER NOT NULL );"); // 8: tucao_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterListBean entity) {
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
 
        String prev_chapter = entity.getPrev_chapter();
        if (prev_chapter != null) {
            stmt.bindString(4, prev_chapter);
        }
 
        String next_chapter = entity.getNext_chapter();
        if (next_chapter != null) {
            stmt.bindString(5, next_chapter);
        }
        // ispublic and isvip are primitives, so they are bound on every call with no null check,
        // unlike the string columns around them, whose nulls are left unbound.
        stmt.bindLong(6, entity.getIspublic());
        stmt.bindLong(7, entity.getIsvip());
 
        String visitbuy = entity.getVisitbuy();
        if (visitbuy != null) {
            stmt.bindString(8, visitbuy);
        }
        stmt.bindLong(9, entity.getTucao_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public ChapterListBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. A NULL in any text column or in _id becomes null,
        // while the three int columns are read directly because the schema forbids NULL in them.
        ChapterListBean entity = new ChapterListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // chapter
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // v_chapter
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // prev_chapter
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // next_chapter
            cursor.getInt(offset + 5), // ispublic
            cursor.getInt(offset + 6), // isvip
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // visitbuy
            cursor.getInt(offset + 8) // tucao_count
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChapterListBean entity, int offset) {
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChapter(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setV_chapter(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrev_chapter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNext_chapter(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIspublic(cursor.getInt(offset + 5));
        entity.setIsvip(cursor.getInt(offset + 6));
        entity.setVisitbuy(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTucao_count(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChapterListBean entity, long rowId) {
        // An insert with a null chapter lets SQLite choose the row id, which becomes the chapter
        // key here; with a chapter already set, the two are equal.
        entity.setChapter(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChapterListBean entity) {
        if(entity != null) {
            return entity.getChapter();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChapterListBean entity) {
        return entity.getChapter() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "bookChapterList" to-many relationship of CollectBookBean. */
    public List<ChapterListBean> _queryCollectBookBean_BookChapterList(String bookId) {
        // Synchronizing makes the lazy build happen once even when two threads call at the same
        // time; without it both could build and assign a query.
        synchronized (this) {
            if (collectBookBean_BookChapterListQuery == null) {
                QueryBuilder<ChapterListBean> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot in the WHERE clause; the real book id is
                // bound on each call by setParameter below.
                queryBuilder.where(Properties.BookId.eq(null));
                collectBookBean_BookChapterListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance owned by this thread, so setting its parameter
        // cannot change a query another thread is running.
        Query<ChapterListBean> query = collectBookBean_BookChapterListQuery.forCurrentThread();
        query.setParameter(0, bookId);
        // No order is set on the builder, so the chapters come back in whatever order SQLite
        // returns them, and a book id with no rows gives an empty list.
        return query.list();
    }

}
