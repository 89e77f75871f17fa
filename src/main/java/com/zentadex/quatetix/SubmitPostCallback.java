/*
 * Finishes a post submission: the progress display and the submitting flag are reset whatever the
 * result, and only on success is RESULT_OK set and the composer closed.
 */
package com.zentadex.quatetix;

import android.app.Activity;

import com.zentadex.quatetix.api.RequestListener;

/** The post (with the pictures uploaded before it) sent: the composer closes with RESULT_OK. */
class SubmitPostCallback extends RequestListener<String> {
    private final PostTieziActivity activity;

    SubmitPostCallback(PostTieziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        // These are reset before the branch, so after a failed send the composer is ready for
        // another try.
        activity.hideProgress();
        activity.submitting = false;
        activity.showToast(code == CODE_OK ? "发布成功" : handledMsg, activity);
        if (code == CODE_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
