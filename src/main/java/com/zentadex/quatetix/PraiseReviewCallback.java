/*
 * Once the server accepts a pin or unpin, flips the review's order flag locally and redraws
 * ReviewActivity's list; a refusal only shows the server's message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Review;

/** A review pinned or unpinned: its order flag turns over. */
class PraiseReviewCallback extends RequestListener<String> {
    private final ReviewActivity s;
    private final Review review;

    PraiseReviewCallback(ReviewActivity s, Review review) {
        this.s = s;
        this.review = review;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code != CODE_OK) {
            s.showToast(handledMsg, s);
            return;
        }
        // Toggles the flag: "1" becomes "2", and any other value, null included, becomes "1".
        review.setOrder("1".equals(review.getOrder()) ? "2" : "1");
        s.reviewAdapter.setOptionPosition(-10);
        s.reviewAdapter.notifyDataSetChanged();
    }
}
