package com.quatetix.downloader.downloadutil;

import com.quatetix.downloader.exception.BaseRuntimeException;

/**
 * Told how a request to start the queued downloads went.
 */
public interface DownloadCallback {

    void onStart();

    void success();

    void onError(BaseRuntimeException ex);
}
