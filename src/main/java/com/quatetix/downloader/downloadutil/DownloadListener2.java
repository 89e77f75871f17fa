package com.quatetix.downloader.downloadutil;

import com.quatetix.downloader.exception.BaseRuntimeException;

/**
 * Told how a bulk operation of the download manager (start, pause, clear or delete) went: begin,
 * then success or fail, then onFinish. Callers override the moments they need; onStart is begin's
 * other name, and onFailure and onError are fail's.
 */
public abstract class DownloadListener2 {

    public void begin() {
        onStart();
    }

    public void onStart() {
    }

    public void success() {
    }

    public void fail(BaseRuntimeException exception) {
        onFailure(exception);
    }

    public void onFailure(BaseRuntimeException exception) {
        onError(exception);
    }

    public void onError(BaseRuntimeException exception) {
    }

    public void onFinish() {
    }
}
