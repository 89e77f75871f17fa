package com.zentadex.quatetix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.SearchWord;

import java.util.ArrayList;
import java.util.List;

/**
 * The earlier version's local store (SQLite, quatetix_old.db): the chapters read (the newest per
 * book is where reading goes on), the search words, and the details of downloaded books. The
 * downloaded chapters are CatalogDao's, in the same database.
 */
public class BookDao {
    private final SQLiteDatabase db;

    public BookDao(Context context) {
        db = Helper.get(context);
    }

    /** The chapter read last, of any book; null before any reading. */
    public Chapter getLastChapter() {
        return chapter(db.rawQuery("SELECT json FROM read_history ORDER BY read_at DESC LIMIT 1", null));
    }

    /** The chapter of this book read last; null if it was never read. */
    public Chapter getLastChapter(String book) {
        return chapter(db.rawQuery("SELECT json FROM read_history WHERE book = ?", new String[]{book}));
    }

    /** The chapters read last, one a book, newest first. */
    public List<Chapter> getRecentChapters() {
        List<Chapter> chapters = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT json FROM read_history ORDER BY read_at DESC", null)) {
            while (c.moveToNext()) {
                chapters.add(JSON.parseObject(c.getString(0), Chapter.class));
            }
        }
        return chapters;
    }

    public Chapter getRecentChapter(String book) {
        return getLastChapter(book);
    }

    /** Records the chapter now read as its book's place (one row a book). */
    public void saveChapter(Chapter chapter) {
        ContentValues values = new ContentValues();
        values.put("book", chapter.getBook());
        values.put("read_at", System.currentTimeMillis());
        values.put("json", JSON.toJSONString(chapter));
        db.insertWithOnConflict("read_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The words searched, newest first. */
    public List<SearchWord> getSearchHistory() {
        List<SearchWord> words = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT word FROM search_history ORDER BY searched_at DESC", null)) {
            while (c.moveToNext()) {
                SearchWord word = new SearchWord();
                word.setSearch_word(c.getString(0));
                words.add(word);
            }
        }
        return words;
    }

    public void addSearchHistory(String word) {
        ContentValues values = new ContentValues();
        values.put("word", word);
        values.put("searched_at", System.currentTimeMillis());
        db.insertWithOnConflict("search_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void clearSearchHistory() {
        db.delete("search_history", null, null);
    }

    /** A downloaded book's details; null if it was never downloaded. */
    public BookDetail getBook(String book) {
        try (Cursor c = db.rawQuery("SELECT json FROM books WHERE book = ?", new String[]{book})) {
            return c.moveToFirst() ? JSON.parseObject(c.getString(0), BookDetail.class) : null;
        }
    }

    public void saveBook(BookDetail book) {
        ContentValues values = new ContentValues();
        values.put("book", book.getBook());
        values.put("json", JSON.toJSONString(book));
        db.insertWithOnConflict("books", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static Chapter chapter(Cursor c) {
        try {
            return c.moveToFirst() ? JSON.parseObject(c.getString(0), Chapter.class) : null;
        } finally {
            c.close();
        }
    }

    static final class Helper extends SQLiteOpenHelper {
        private static SQLiteDatabase db;

        private Helper(Context context) {
            super(context.getApplicationContext(), "quatetix_old.db", null, 1);
        }

        static synchronized SQLiteDatabase get(Context context) {
            if (db == null || !db.isOpen()) {
                db = new Helper(context).getWritableDatabase();
            }
            return db;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE read_history (book TEXT PRIMARY KEY, read_at INTEGER, json TEXT)");
            db.execSQL("CREATE TABLE search_history (word TEXT PRIMARY KEY, searched_at INTEGER)");
            db.execSQL("CREATE TABLE books (book TEXT PRIMARY KEY, json TEXT)");
            db.execSQL("CREATE TABLE chapters (book TEXT, chapter TEXT, idx INTEGER, json TEXT, PRIMARY KEY (book, chapter))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
