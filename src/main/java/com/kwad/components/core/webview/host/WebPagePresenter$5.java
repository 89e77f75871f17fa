/*
 * Hands each web action to the presenter's handleWebAction, which decides everything about the
 * action.
 */
package com.kwad.components.core.webview.host;

import com.kwad.components.core.webview.jshandler.WebActionHandler;

final class WebPagePresenter$5 implements WebActionHandler.Listener {
    final WebPagePresenter this$0;

    WebPagePresenter$5(WebPagePresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onAction(WebActionHandler.Action action) {
        this.this$0.handleWebAction(action);
    }
}
