/*
 * Turns an ad action from the page into a call to AdActionDispatcher, after choosing which ad
 * template the action applies to.
 */
package com.kwad.components.core.webview.host;

import com.kwad.components.core.ad.cache.store.memory.AdResultDataCache;
import com.kwad.components.core.action.AdActionDispatcher;
import com.kwad.components.core.webview.host.bridge.AdActionBridgeHandler;
import com.kwad.components.core.webview.host.model.AdActionData;
import com.kwad.sdk.core.response.helper.AdResultDataHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

final class WebPagePresenter$14 extends AdActionBridgeHandler {
    final WebPagePresenter this$0;

    WebPagePresenter$14(WebPagePresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onAdAction(AdActionData adActionData) {
        AdTemplate adTemplate = null;
        int i = adActionData.adIndex;
        // A negative adIndex skips the cache lookup. For example, adIndex 2 reads the cached
        // result at index 2 and picks the template that matches creativeId.
        if (i >= 0) {
            adTemplate = AdResultDataHelper.getAdTemplate(AdResultDataCache.getByIndex(i), adActionData.creativeId);
        }
        // The presenter's own template is used when the index is negative or the lookup returns
        // null.
        if (adTemplate == null) {
            adTemplate = this.this$0.getAdTemplate();
        }
        AdActionDispatcher.getInstance().dispatch(adActionData.actionType, adTemplate, adActionData.actionParams);
    }
}
