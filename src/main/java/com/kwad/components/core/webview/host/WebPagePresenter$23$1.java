/*
 * Adapts a download listener. Each of the seven callbacks it overrides forwards, with the same
 * argument, to the AppDownloadListener given at construction. this$1 is stored but is not read by
 * any method here.
 */
package com.kwad.components.core.webview.host;

import com.kwad.sdk.components.AppDownloadListener;
import com.kwad.sdk.core.download.listener.DownloadListenerAdapter;

final class WebPagePresenter$23$1 extends DownloadListenerAdapter {
    final WebPagePresenter$23 this$1;
    /**
     * Every callback goes to this listener. None of them checks it for null, so it must be
     * non-null.
     */
    final AppDownloadListener downloadListener;

    WebPagePresenter$23$1(WebPagePresenter$23 this$1, AppDownloadListener appDownloadListener) {
        this.this$1 = this$1;
        this.downloadListener = appDownloadListener;
    }

    @Override
    public final void onDownloadFailed() {
        this.downloadListener.onDownloadFailed();
    }

    @Override
    public final void onDownloadFinished() {
        this.downloadListener.onDownloadFinished();
    }

    @Override
    public final void onDownloadStarted() {
        this.downloadListener.onDownloadStarted();
    }

    @Override
    public final void onIdle() {
        this.downloadListener.onIdle();
    }

    @Override
    public final void onInstalled() {
        this.downloadListener.onInstalled();
    }

    /**
     * The int argument is passed through without being read here.
     */
    @Override
    public final void onPaused(int i) {
        this.downloadListener.onPaused(i);
    }

    /**
     * Progress values are passed on as given, with no range check or rounding.
     */
    @Override
    public final void onProgressUpdate(int i) {
        this.downloadListener.onProgressUpdate(i);
    }
}
