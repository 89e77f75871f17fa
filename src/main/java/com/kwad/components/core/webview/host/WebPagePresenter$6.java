/*
 * Reacts to the load status the page reports. Status 1 on a page not marked as preloaded completes
 * the load: the timeout task is removed, onLoadSuccess runs, webPageHandler is notified on the UI
 * thread, and load timings are reported. Status 1 on a preloaded page only cancels the load. Any
 * other status cancels the load and shows the error message.
 */
package com.kwad.components.core.webview.host;

import android.os.SystemClock;

import com.kwad.components.core.webview.host.report.WebPageLoadReporter;
import com.kwad.components.core.webview.jshandler.PageStatusHandler;
import com.kwad.sdk.utils.UiThreadUtils;

final class WebPagePresenter$6 implements PageStatusHandler.Listener {
    final WebPagePresenter this$0;

    WebPagePresenter$6(WebPagePresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onPageStatus(PageStatusHandler.Status pageStatus) {
        if (pageStatus.status == 1) {
            if (!this.this$0.isPreloaded) {
                // Removing the timeout task first keeps it from firing after the load has
                // succeeded.
                UiThreadUtils.removeCallback(this.this$0.timeoutTask);
                this.this$0.onLoadSuccess();
                if (this.this$0.webPageHandler != null) {
                    UiThreadUtils.runOnUiThread(new WebPagePresenter$6$1(this));
                    // Load time is loadedTime minus startTime. The paint time is zero unless
                    // firstPaintTime is positive; for example, a firstPaintTime of 1000 with the
                    // clock at 1600 gives 600.
                    WebPageLoadReporter.getInstance().reportLoadSuccess(this.this$0.webPageHandler.getTkTemplateId(), this.this$0.loadedTime - this.this$0.startTime, this.this$0.mInitTime, this.this$0.firstPaintTime > 0 ? SystemClock.elapsedRealtime() - this.this$0.firstPaintTime : 0L);
                    return;
                }
                return;
            }
            this.this$0.cancelLoad();
            return;
        }
        this.this$0.cancelLoad();
        this.this$0.showError(pageStatus.errorMsg);
    }
}
