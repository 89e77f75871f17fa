/*
 * Forwards each page update to the presenter's webPageHandler unchanged. Because webPageHandler is
 * not null-checked, it must be set before any update arrives.
 */
package com.kwad.components.core.webview.host;

import com.kwad.components.core.webview.host.bridge.PageUpdateHandler;
import com.kwad.components.core.webview.host.model.PageUpdateData;

final class WebPagePresenter$9 implements PageUpdateHandler.Listener {
    final WebPagePresenter this$0;

    WebPagePresenter$9(WebPagePresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onPageUpdate(PageUpdateData pageUpdateData) {
        this.this$0.webPageHandler.onPageUpdate(pageUpdateData);
    }
}
