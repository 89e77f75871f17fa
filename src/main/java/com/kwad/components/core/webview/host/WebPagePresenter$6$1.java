/*
 * A task run on the UI thread that tells the presenter's webPageHandler the page has loaded.
 */
package com.kwad.components.core.webview.host;

final class WebPagePresenter$6$1 implements Runnable {
    final WebPagePresenter$6 this$1;

    WebPagePresenter$6$1(WebPagePresenter$6 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public final void run() {
        this.this$1.this$0.webPageHandler.onPageLoaded();
    }
}
