/*
 * On a successful pin or unpin reply, flips the review's order between "1" and "2" and redraws the
 * review list; a failure only shows the server's message.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Review;

/** A review pinned or unpinned: its order flag turns over. */
class ReviewVoteCallback extends RequestListener<String> {
    private final BookInfoFragment f;
    private final Review review;

    ReviewVoteCallback(BookInfoFragment f, Review review) {
        this.f = f;
        this.review = review;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code != CODE_OK) {
            f.showToast(handledMsg, f.activity);
            return;
        }
        // Any value other than "1", null included, becomes "1".
        review.setOrder("1".equals(review.getOrder()) ? "2" : "1");
        f.reviewAdapter.setOptionPosition(-10);
        f.reviewAdapter.notifyDataSetChanged();
    }
}
