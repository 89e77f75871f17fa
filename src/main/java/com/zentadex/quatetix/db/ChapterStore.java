package com.zentadex.quatetix.db;

import android.content.Context;

/** The book page's and the reader's name for the downloaded chapters of CatalogDao. */
public class ChapterStore extends CatalogDao {
    public ChapterStore(Context context) {
        super(context);
    }

    public boolean isBookDownloaded(String book) {
        return hasCatalog(book);
    }

    /** The catalog index a download of the book's new chapters starts from. */
    public String getDownloadIndex(String book) {
        return getLastIndex(book);
    }

    public java.util.List<com.zentadex.quatetix.entity.Chapter> getDownloadedChapters(String book) {
        return getChapters(book);
    }

    public String getLastDownloadChapter(String book) {
        return getLastChapter(book);
    }
}
