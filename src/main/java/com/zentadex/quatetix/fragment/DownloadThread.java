/*
 * Writes a book's chapter list to storage on its own thread, then posts to the book page's handler
 * to set the page's download flags, hide the progress view, drop the page's response from the
 * application's download list and show a toast. The store step comes first, so the page only shows
 * the book as done once writing has returned.
 */
package com.zentadex.quatetix.fragment;

import android.view.View;

import com.zentadex.quatetix.application.MainApplication;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.Download;

import java.util.List;

/** Stores the book page's downloaded chapters off the main thread, then tells the page the book is downloaded. */
class DownloadThread extends Thread {
    private final BookInfoFragment f;
    private final List<Chapter> chapters;
    private final Download download;

    DownloadThread(BookInfoFragment f, List<Chapter> chapters, Download download) {
        this.f = f;
        this.chapters = chapters;
        this.download = download;
    }

    @Override
    public void run() {
        // A null list skips storing, but the page is still marked downloaded below.
        if (chapters != null) {
            com.zentadex.quatetix.DownloadThread.store(f.activity, String.valueOf(f.activity.bookId), download.getV_book(), chapters);
        }
        f.handler.post(() -> {
            f.isDownloaded = true;
            f.hasNewChapters = false;
            f.downloadStarted = false;
            f.downloadProgressView.setVisibility(View.GONE);
            MainApplication.getInstance().getDownloadResponses().remove(f.downloadResponse);
            f.showToast("下载完成", f.activity);
        });
    }
}
