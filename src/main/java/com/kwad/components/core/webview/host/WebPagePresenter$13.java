/*
 * Passes a web close notice, with its status, straight to the presenter's webPageHandler.
 */
package com.kwad.components.core.webview.host;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.webview.bridge.listener.WebCloseListener;

final class WebPagePresenter$13 implements WebCloseListener {
    final WebPagePresenter this$0;

    WebPagePresenter$13(WebPagePresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onWebClose(WebCloseStatus webCloseStatus) {
        // webPageHandler is not null-checked, so it must be set before the page can close.
        this.this$0.webPageHandler.onWebClose(webCloseStatus);
    }
}
