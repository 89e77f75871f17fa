/*
 * Runs on its own thread to write each downloaded chapter through the reader's chapter store, and
 * a BookDetail carrying the download's v_book through its book store. It then posts to the
 * reader's handler to mark the book downloaded and up to date and to end the download.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.Download;

import java.util.List;

/**
 * Stores the downloaded chapters (the book's, in catalog order) and the book with them, off the
 * main thread, then tells the reader the book is downloaded.
 */
class DownloadSaveThread extends Thread {
    private final ReadBookActivity activity;
    private final List<Chapter> contents;
    private final Download download;

    DownloadSaveThread(ReadBookActivity activity, List<Chapter> contents, Download download) {
        this.activity = activity;
        this.contents = contents;
        this.download = download;
    }

    @Override
    public void run() {
        String book = String.valueOf(activity.book);
        if (contents != null) {
            // Chapter indexes continue after sync_from, counting from one: with sync_from 10 the
            // first chapter gets index 11 and the third 13.
            int from = download.getSync_from();
            for (int i = 0; i < contents.size(); i++) {
                Chapter chapter = contents.get(i);
                chapter.setBook(book);
                chapter.setIndex(from + i + 1);
                activity.chapterStore.saveChapter(chapter);
            }
        }
        BookDetail detail = new BookDetail();
        detail.setBook(book);
        detail.setV_book(download.getV_book());
        activity.bookDetailStore.saveBook(detail);
        // The flags and the toast change inside a posted task, so they are set on the handler's
        // thread and not on this one.
        activity.handler.post(() -> {
            activity.bookDownloaded = true;
            activity.needUpdate = false;
            activity.isDownloading = false;
            activity.showToast("下载完成", activity);
        });
    }
}
