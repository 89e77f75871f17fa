package com.quatetix.downloader.downloadutil;

import com.quatetix.downloader.task.Callback;
import com.ximalaya.ting.android.opensdk.model.track.Track;

/**
 * Told, on the main thread, what happens to each track the download manager holds.
 */
public interface DownloadTrackListener {

    void onStarted(Track audio);

    void onWaiting(Track audio);

    void onSuccess(Track audio);

    void onError(Track audio, Throwable ex);

    void onCancelled(Track audio, Callback.CancelledException cex);

    void onProgress(Track audio, long totalSize, long length);

    void onRemoved();
}
