/*
 * Shows the result of a report request as a toast on whichever of three screens sent it.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Review;

/** A review or reply reported. */
class ReportReviewCallback extends RequestListener<String> {
    /**
     * Only the screen is kept, typed as BaseActivity, so the activity from any of the three
     * constructors can show the toast.
     */
    private final BaseActivity screen;

    ReportReviewCallback(NewBookInfoActivity book, Review review, int position) {
        this.screen = book;
    }

    ReportReviewCallback(ReviewActivity reviews, Review review) {
        this.screen = reviews;
    }

    ReportReviewCallback(ReplyActivity replies) {
        this.screen = replies;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        // Success shows a fixed message, and any other code shows the server's handled message.
        screen.showToast(code == CODE_OK ? "举报成功" : handledMsg, screen);
    }
}
