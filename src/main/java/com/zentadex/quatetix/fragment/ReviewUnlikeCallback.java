package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Review;

/** A review unliked: its like count goes down by one. */
class ReviewUnlikeCallback extends RequestListener<String> {
    private final BookInfoFragment f;
    private final Review review;

    ReviewUnlikeCallback(BookInfoFragment f, Review review) {
        this.f = f;
        this.review = review;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code != CODE_OK) {
            f.showToast(handledMsg, f.activity);
            return;
        }
        int likes = review.getZan_count() == null || review.getZan_count().isEmpty() ? 0 : Integer.parseInt(review.getZan_count());
        review.setZan_count(String.valueOf(Math.max(0, likes - 1)));
        f.reviewAdapter.notifyDataSetChanged();
    }
}
