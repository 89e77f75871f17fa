/*
 * A download callback bound to an ad template that tells the page a download was requested. After
 * the base class handles onDownloadRequest, it sends a DownloadStateData with state 1 to the
 * DownloadStateHandler given at construction.
 */
package com.kwad.components.core.webview.host;

import com.kwad.components.core.webview.host.bridge.DownloadStateHandler;
import com.kwad.components.core.webview.host.model.DownloadStateData;
import com.kwad.sdk.core.download.AdDownloadCallback;
import com.kwad.sdk.core.download.DownloadRequestInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

final class WebPagePresenter$7 extends AdDownloadCallback {
    final DownloadStateHandler downloadStateHandler;
    final WebPagePresenter this$0;

    WebPagePresenter$7(WebPagePresenter this$0, AdTemplate adTemplate, DownloadStateHandler downloadStateHandler) {
        super(adTemplate);
        this.this$0 = this$0;
        this.downloadStateHandler = downloadStateHandler;
    }

    @Override
    public final void onDownloadRequest(String str, String str2, DownloadRequestInfo downloadRequestInfo) {
        // The base class's handling runs first, before the page is notified.
        super.onDownloadRequest(str, str2, downloadRequestInfo);
        DownloadStateData downloadStateData = new DownloadStateData();
        // This class only ever sends state 1; it reports no other download state.
        downloadStateData.state = 1;
        this.downloadStateHandler.notifyDownloadState(downloadStateData);
    }
}
