/*
 * Serves two screens: each constructor sets exactly one of the two fields, and the result goes to
 * that screen. Both show either the success text or the server's message and refresh on success;
 * only the reply screen also hides its input bar.
 */
package com.zentadex.quatetix;

import android.view.View;

import com.zentadex.quatetix.api.RequestListener;

/** A reply to a review sent: the replies (or the review page) load again. */
class SendReplyCallback extends RequestListener<String> {
    private final ReplyActivity activity;
    private final ReviewActivity reviews;

    SendReplyCallback(ReplyActivity activity) {
        this.activity = activity;
        this.reviews = null;
    }

    SendReplyCallback(ReviewActivity reviews) {
        this.activity = null;
        this.reviews = reviews;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        // The review-screen case returns early, so the activity field, which is null in that case,
        // is never used.
        if (reviews != null) {
            reviews.showToast(code == CODE_OK ? "回复成功" : handledMsg, reviews);
            if (code == CODE_OK) {
                reviews.onRefresh();
            }
            return;
        }
        activity.showToast(code == CODE_OK ? "回复成功" : handledMsg, activity);
        if (code == CODE_OK) {
            // The bar is hidden before the refresh, so a successful reply leaves no open input.
            activity.inputLayout.setVisibility(View.GONE);
            activity.onRefresh();
        }
    }
}
