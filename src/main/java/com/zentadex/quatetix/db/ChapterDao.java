package com.zentadex.quatetix.db;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Chapter;

import java.util.List;

/** The book page's, the dig screen's and the find page's name for BookDao, with the book's downloaded chapters. */
public class ChapterDao extends BookDao {
    private final CatalogDao catalog;

    public ChapterDao(Context context) {
        super(context);
        catalog = new CatalogDao(context);
    }

    public List<Chapter> getChapters(String book) {
        return catalog.getChapters(book);
    }

    /** Stores a book's details given as JSON (entity.BookDetail). */
    public void saveBook(String book, String json) {
        saveBook(JSON.parseObject(json, BookDetail.class));
    }
}
