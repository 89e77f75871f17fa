/*
 * Handles a page request to close the dialog. It dismisses the presenter's current dialog and then
 * notifies webPageHandler. Each step is skipped when its field is null.
 */
package com.kwad.components.core.webview.host;

import com.kwad.components.core.webview.host.bridge.CloseDialogHandler;

final class WebPagePresenter$11 extends CloseDialogHandler {
    final WebPagePresenter this$0;

    WebPagePresenter$11(WebPagePresenter webPagePresenter) {
        this.this$0 = webPagePresenter;
    }

    @Override
    public final void onCloseDialog() {
        super.onCloseDialog();
        if (this.this$0.dialog != null) {
            this.this$0.dialog.dismiss();
        }
        if (this.this$0.webPageHandler != null) {
            this.this$0.webPageHandler.onCloseDialog();
        }
    }
}
