/*
 * Applies a like or unlike reply to a single review's count. The two-argument constructor changes
 * it by +1; otherwise it changes by the value passed in. A failure shows the server's message and
 * leaves the count as it was.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Review;

/** A review liked: its like count goes up by one (by the change given: ReviewUnlikeCallback's takes one off). */
class ReviewLikeCallback extends RequestListener<String> {
    private final BookInfoFragment f;
    private final Review review;
    private final int change;

    ReviewLikeCallback(BookInfoFragment f, Review review) {
        this(f, review, 1);
    }

    ReviewLikeCallback(BookInfoFragment f, Review review, int change) {
        this.f = f;
        this.review = review;
        this.change = change;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code != CODE_OK) {
            f.showToast(handledMsg, f.activity);
            return;
        }
        int likes = review.getZan_count() == null || review.getZan_count().isEmpty() ? 0 : Integer.parseInt(review.getZan_count());
        // A null or empty count reads as 0, and the result is floored at 0: "5" with +1 gives "6",
        // and "0" with -1 gives "0".
        review.setZan_count(String.valueOf(Math.max(0, likes + change)));
        f.reviewAdapter.notifyDataSetChanged();
    }
}
