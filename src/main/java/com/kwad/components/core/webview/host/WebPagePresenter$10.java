/*
 * Handles a page request to show a template dialog for the owning WebPagePresenter. It finds an
 * activity, closes any dialog that is already open, and then opens a new TemplateDialogFragment
 * built from the presenter's ad result data and the requested template id. The presenter's
 * mActivity and dialog fields are read and written here.
 */
package com.kwad.components.core.webview.host;

import com.kwad.components.core.webview.host.bridge.ShowTemplateDialogHandler;
import com.kwad.components.core.webview.host.dialog.TemplateDialogFragment;
import com.kwad.components.core.webview.host.model.ShowDialogData;
import com.kwad.sdk.core.lifecycle.ActivityTracker;

final class WebPagePresenter$10 extends ShowTemplateDialogHandler {
    final WebPagePresenter this$0;

    WebPagePresenter$10(WebPagePresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onShowDialog(ShowDialogData showDialogData) {
        super.onShowDialog(showDialogData);
        // If no activity is set, the tracker's current activity is used. It is stored on the
        // presenter, so later requests reuse it.
        if (this.this$0.mActivity == null) {
            WebPagePresenter webPagePresenter = this.this$0;
            ActivityTracker.getInstance();
            webPagePresenter.mActivity = ActivityTracker.getCurrentActivity();
        }
        // If no activity can be found, or the activity is finishing, the request is dropped and no
        // dialog is shown.
        if (this.this$0.mActivity != null && !this.this$0.mActivity.isFinishing()) {
            // The open dialog is dismissed before its reference is replaced below, so it is not
            // left open and unreferenced.
            if (this.this$0.dialog != null) {
                this.this$0.dialog.dismiss();
            }
            TemplateDialogFragment.Params params = new TemplateDialogFragment.Params();
            params.setAdResultData(this.this$0.mAdResultData);
            params.setTemplateId(showDialogData.templateId);
            this.this$0.dialog = TemplateDialogFragment.newInstance(params);
            this.this$0.dialog.show(this.this$0.mActivity.getFragmentManager(), "");
        }
    }
}
