/*
 * Forwards each page event to the presenter's webPageHandler unchanged. Because webPageHandler is
 * not null-checked, it must be set before any event arrives.
 */
package com.kwad.components.core.webview.host;

import com.kwad.components.core.webview.host.bridge.PageEventHandler;
import com.kwad.components.core.webview.host.model.PageEventData;

final class WebPagePresenter$8 implements PageEventHandler.Listener {
    final WebPagePresenter this$0;

    WebPagePresenter$8(WebPagePresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onPageEvent(PageEventData pageEventData) {
        this.this$0.webPageHandler.onPageEvent(pageEventData);
    }
}
