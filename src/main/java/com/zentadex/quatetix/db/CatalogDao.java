package com.zentadex.quatetix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Chapter;

import java.util.ArrayList;
import java.util.List;

/** The downloaded chapters, with their text, by book and in catalog order (BookDao's database). */
public class CatalogDao {
    private final SQLiteDatabase db;
    private final BookDao books;

    public CatalogDao(Context context) {
        db = BookDao.Helper.get(context);
        books = new BookDao(context);
    }

    public void saveChapter(Chapter chapter) {
        ContentValues values = new ContentValues();
        values.put("book", chapter.getBook());
        values.put("chapter", chapter.getChapter());
        values.put("idx", chapter.getIndex());
        values.put("json", JSON.toJSONString(chapter));
        db.insertWithOnConflict("chapters", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean hasCatalog(String book) {
        return !getChapters(book).isEmpty();
    }

    public List<Chapter> getChapters(String book) {
        List<Chapter> chapters = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT json FROM chapters WHERE book = ? ORDER BY idx", new String[]{book})) {
            while (c.moveToNext()) {
                chapters.add(JSON.parseObject(c.getString(0), Chapter.class));
            }
        }
        return chapters;
    }

    /** The catalog index of the book's last downloaded chapter, "0" when none is. */
    public String getLastIndex(String book) {
        try (Cursor c = db.rawQuery("SELECT MAX(idx) FROM chapters WHERE book = ?", new String[]{book})) {
            return c.moveToFirst() && !c.isNull(0) ? String.valueOf(c.getInt(0)) : "0";
        }
    }

    /** The id of the book's last downloaded chapter (in catalog order), "0" when none is. */
    public String getLastChapter(String book) {
        List<Chapter> chapters = getChapters(book);
        return chapters.isEmpty() ? "0" : chapters.get(chapters.size() - 1).getChapter();
    }

    /** A downloaded chapter by its id; null if it wasn't downloaded. */
    public Chapter getChapter(String chapter) {
        try (Cursor c = db.rawQuery("SELECT json FROM chapters WHERE chapter = ?", new String[]{chapter})) {
            return c.moveToFirst() ? JSON.parseObject(c.getString(0), Chapter.class) : null;
        }
    }

    /** The books that have downloaded chapters, with their stored details. */
    public List<BookDetail> getDownloadedBooks() {
        List<BookDetail> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT DISTINCT book FROM chapters", null)) {
            while (c.moveToNext()) {
                BookDetail book = books.getBook(c.getString(0));
                if (book != null) {
                    list.add(book);
                }
            }
        }
        return list;
    }

    /** Deletes a book's downloaded chapters. */
    public void delete(String book) {
        db.delete("chapters", "book = ?", new String[]{book});
    }
}
