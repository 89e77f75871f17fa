/*
 * One callback is built per like, for one of three screens: the book page, the review list or a
 * single review's replies. Each constructor fixes which screen fields are set, and onParsedInTime
 * picks both the toast target and the refresh path from them.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Review;

/** A review liked: its like count goes up by one where it shows. */
class LikeReviewCallback extends RequestListener<String> {
    private final NewBookInfoActivity book;
    private final Review review;
    private final ReplyActivity replies;
    private ReviewActivity reviews;

    LikeReviewCallback(NewBookInfoActivity book, Review review) {
        this.book = book;
        this.review = review;
        this.replies = null;
    }

    LikeReviewCallback(ReviewActivity reviews, Review review) {
        this.book = null;
        this.review = review;
        this.replies = null;
        this.reviews = reviews;
    }

    LikeReviewCallback(ReplyActivity replies) {
        this.book = null;
        this.review = replies.review;
        this.replies = replies;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        // The screen is chosen in the order book, replies, reviews; only the reviews constructor
        // sets reviews.
        BaseActivity screen = book != null ? book : replies != null ? replies : reviews;
        if (code != CODE_OK) {
            screen.showToast(handledMsg, screen);
            return;
        }
        // The count is stored as a string, and null or empty counts as 0. For example, "7" becomes
        // "8" and "" becomes "1".
        int likes = review.getZan_count() == null || review.getZan_count().isEmpty() ? 0 : Integer.parseInt(review.getZan_count());
        review.setZan_count(String.valueOf(likes + 1));
        if (reviews != null) {
            reviews.reviewAdapter.notifyDataSetChanged();
        } else if (book != null) {
            book.reviewAdapter.notifyDataSetChanged();
            // The book page's list is emptied and refilled with every review, from index 0 to the
            // list's size, so the new count shows.
            book.reviewList.removeAllViews();
            book.reviewList.setAdapter(book.reviewAdapter, 0, book.reviews.size());
        } else {
            replies.zanNumView.setText(review.getZan_count());
        }
    }
}
