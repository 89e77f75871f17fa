/*
 * Fills ad line providers on demand. Taking a line from a provider queues that provider's fetch
 * when the provider had nothing or has just run dry. Queued fetches run as one batch, one after
 * another on the io scheduler, and only one batch runs at a time. While a batch is running, new
 * fetch tasks are dropped. There are also helpers that warm Glide's cache with an ad's image.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bumptech.glide.Glide;
import com.zentadex.quatetix.QuateTixApplication;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.util.Logger2;

public abstract class AdLineLoader {
    /**
     * A copy-on-write list lets tasks be added while startPendingTasks takes a snapshot.
     */
    private final List<Single<Boolean>> pendingTasks;
    private Disposable loadingTask;

    public AdLineLoader() {
        this.pendingTasks = new CopyOnWriteArrayList<>();
    }

    public void addTask(Single<Boolean> task) {
        // A task offered during a running batch is discarded, not deferred to the next batch.
        if (isLoading()) {
            Logger2.info("请求进行中，忽略新增任务，class= %s", getClass().getSimpleName());
        } else {
            this.pendingTasks.add(task);
        }
    }

    @Nullable
    public AdLine obtainLine(
            LineProvider<AdLine> provider) {
        final AdLine line = provider.pollLine();
        // Example: if the provider holds one line, that line is returned and a refill is scheduled
        // because the provider is now empty.
        if (line == null || provider.isEmpty()) {
            addTask(provider.fetchLines());
            startPendingTasks();
        }
        return line;
    }

    @Nullable
    public AdLine obtainFirstLine(List<LineProvider<AdLine>> provider) {
        AdLine line = null;
        for (LineProvider<AdLine> p : provider) {
            line = p.pollLine();
            if (line == null || p.isEmpty()) {
                addTask(p.fetchLines());
            }
            if (line != null) {
                break;
            }
        }
        startPendingTasks();
        return line;
    }


    public void preloadFeedImage(TTFeedAd ttFeedAd) {
        // Only the first image is preloaded, and an ad with a null or empty image list is skipped.
        if (ttFeedAd.getImageList() == null) {
            return;
        }
        if (ttFeedAd.getImageList().size() == 0) {
            return;
        }
        Glide.with(QuateTixApplication.getContext())
                .load( ttFeedAd.getImageList().get(0))
                .preload();
    }

    public void preloadNativeImage(NativeUnifiedADData ttFeedAd) {
        Glide.with(QuateTixApplication.getContext())
                .load(ttFeedAd.getImgUrl())
                .preload();
    }


    public boolean isLoading() {
        // The disposable reports disposed once the batch finishes or fails, so this turns false
        // after the batch ends.
        return loadingTask != null && !loadingTask.isDisposed();
    }

    public void startPendingTasks() {
        if (!pendingTasks.isEmpty()) {
            //noinspection unchecked
            ArrayList list = new ArrayList(pendingTasks);
            pendingTasks.clear();
            // Single.concat subscribes to each task only after the previous one succeeds. An error
            // ends the batch, so later tasks in it do not run. The error is logged, and the
            // results are discarded.
            loadingTask = Single.concat(list).subscribeOn(Schedulers.io()).subscribe(
                    result -> { },
                    throwable -> Logger2.info("任务执行失败，class= %s, error= %s", getClass().getSimpleName(), throwable));
        }
    }
}
