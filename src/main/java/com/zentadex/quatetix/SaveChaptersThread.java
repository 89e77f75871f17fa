/*
 * Runs on its own thread and stores a downloaded book's chapters through DownloadThread.store,
 * keyed by the book id as a string along with download.getV_book(). It then moves to the main
 * thread to mark the catalog as local and show a toast.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.Download;

import java.util.List;

/** Stores a downloaded book's chapters off the main thread, then tells the download is done. */
class SaveChaptersThread extends Thread {
    private final NewBookInfoActivity activity;
    private final List<Chapter> chapters;
    private final Download download;

    SaveChaptersThread(NewBookInfoActivity activity, List<Chapter> chapters, Download download) {
        this.activity = activity;
        this.chapters = chapters;
        this.download = download;
    }

    @Override
    public void run() {
        // A null chapter list ends the thread with nothing stored, no flag set and no toast.
        if (chapters != null) {
            DownloadThread.store(activity, activity.bookId + "", download.getV_book(), chapters);
        } else {
            return;
        }
        // hasLocalCatalog and the toast are set on the main thread, and only after store has
        // returned.
        activity.runOnUiThread(() -> {
            activity.hasLocalCatalog = true;
            activity.showToast("下载完成", activity);
        });
    }
}
