/*
 * Forwards each web event from the page to the presenter's webPageHandler. That field is not
 * null-checked here, so it must be set first.
 */
package com.kwad.components.core.webview.host;

import com.kwad.components.core.webview.jshandler.WebEventHandler;

final class WebPagePresenter$4 implements WebEventHandler.Listener {
    final WebPagePresenter this$0;

    WebPagePresenter$4(WebPagePresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onEvent(WebEventHandler.Event event) {
        this.this$0.webPageHandler.onWebEvent(event);
    }
}
