/*
 * Opens a new ad web page activity when the page asks to open a page. It copies the title and url
 * and passes the presenter's context and ad result data.
 */
package com.kwad.components.core.webview.host;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.webview.host.bridge.OpenWebPageHandler;
import com.kwad.components.core.webview.host.model.OpenWebPageData;

final class WebPagePresenter$15 extends OpenWebPageHandler {
    final WebPagePresenter this$0;

    WebPagePresenter$15(WebPagePresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onOpenWebPage(OpenWebPageData openWebPageData) {
        super.onOpenWebPage(openWebPageData);
        // The title bar flag is inverted: hideTitleBar true gives setShowTitleBar(false).
        AdWebViewActivityProxy.launch(this.this$0.mContext, new AdWebViewActivityProxy.LaunchParams.Builder().setTitle(openWebPageData.title).setUrl(openWebPageData.url).setShowTitleBar(!openWebPageData.hideTitleBar).setAdResultData(this.this$0.mAdResultData).build());
    }
}
