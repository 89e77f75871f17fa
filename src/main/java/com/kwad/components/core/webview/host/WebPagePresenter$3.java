/*
 * Shows a toast requested by the page, using the presenter's context.
 */
package com.kwad.components.core.webview.host;

import android.text.TextUtils;

import com.kwad.components.core.webview.host.bridge.ToastHandler;
import com.kwad.components.core.webview.host.model.ToastData;
import com.kwad.sdk.utils.ToastUtils;

final class WebPagePresenter$3 implements ToastHandler.Listener {
    final WebPagePresenter this$0;

    WebPagePresenter$3(WebPagePresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onShowToast(ToastData toastData) {
        // Null or empty messages are ignored, so a blank toast is never shown.
        if (TextUtils.isEmpty(toastData.message)) {
            return;
        }
        // The message is shown exactly as the page sent it.
        ToastUtils.showToast(this.this$0.mContext, toastData.message, 0L);
    }
}
