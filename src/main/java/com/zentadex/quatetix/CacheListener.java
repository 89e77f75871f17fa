/*
 * Shows offline-caching progress as "stored/total" text on the book page. When caching ends it
 * hides that text, drops the page's reference to the cache task, and toasts success or failure.
 */
package com.zentadex.quatetix;

import android.view.View;

import com.zentadex.quatetix.api.ChapterDownloader;

/** The book page's caching: its progress, then its outcome. */
class CacheListener implements ChapterDownloader.CacheProgressListener {
    private final NewBookInfoActivity activity;

    CacheListener(NewBookInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCacheProgress(int stored, int total) {
        activity.progressText.setVisibility(View.VISIBLE);
        // For example, stored 12 of total 40 reads "缓存中 12/40".
        activity.progressText.setText("缓存中 " + stored + "/" + total);
    }

    @Override
    public void onCacheFinished(boolean done) {
        activity.progressText.setVisibility(View.GONE);
        activity.offlineCacheTask = null;
        activity.showToast(done ? "缓存完成" : "缓存失败", activity);
    }
}
