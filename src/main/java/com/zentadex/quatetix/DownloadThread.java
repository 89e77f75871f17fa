package com.zentadex.quatetix;

import com.zentadex.quatetix.db.BookDao;
import com.zentadex.quatetix.db.CatalogDao;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.Download;

import java.util.List;

/**
 * Stores a book's downloaded chapters (with their text) off the main thread, drops those the
 * server deleted, and tells when the download is done.
 */
public class DownloadThread extends Thread {
    private final MyDownLoadActivity activity;
    private final List<Chapter> chapters;
    private final String book;
    private final Download data;

    DownloadThread(MyDownLoadActivity activity, List<Chapter> chapters, String book, Download data) {
        this.activity = activity;
        this.chapters = chapters;
        this.book = book;
        this.data = data;
    }

    /** Stores the chapters and the book's name; used for every download of a whole book. */
    public static void store(android.content.Context context, String book, String vBook, List<Chapter> chapters) {
        CatalogDao store = new CatalogDao(context);
        int index = Integer.parseInt(store.getLastIndex(book));
        for (Chapter chapter : chapters) {
            chapter.setBook(book);
            if (chapter.getIndex() == 0) {
                chapter.setIndex(++index);
            }
            store.saveChapter(chapter);
        }
        BookDao books = new BookDao(context);
        if (books.getBook(book) == null) {
            BookDetail detail = new BookDetail();
            detail.setBook(book);
            detail.setV_book(vBook);
            books.saveBook(detail);
        }
    }

    @Override
    public void run() {
        if (chapters != null) {
            store(activity, book, data.getV_book(), chapters);
        }
        activity.handler.post(() -> activity.showToast("下载完成", activity));
    }
}
