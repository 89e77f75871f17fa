package com.zentadex.quatetix;

import com.zentadex.quatetix.entity.Chapter;

import java.util.List;

/**
 * Opens the reader's catalog: the book's downloaded chapters at once (off the main thread), then
 * the server's catalog, which replaces them.
 */
class ReadBookInitThread extends Thread {
    private final ReadBookActivity activity;

    ReadBookInitThread(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<Chapter> stored = activity.chapterStore.getChapters(String.valueOf(activity.book));
        activity.handler.post(() -> {
            if (activity.catalogChapters.isEmpty() && !stored.isEmpty()) {
                activity.catalogChapters = stored;
                activity.refreshCatalogView();
            }
            activity.loadCatalog();
        });
    }
}
