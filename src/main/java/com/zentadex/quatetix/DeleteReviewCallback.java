/*
 * Handles the server's answer to deleting a review from a book page, a review list or the review's
 * reply page. Each constructor sets the field for its own screen. The outcome is toasted there,
 * and on success the review leaves that screen's list or the reply page closes.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Review;

/** A review deleted: it leaves the book page's or the review page's list, or its own page closes. */
class DeleteReviewCallback extends RequestListener<String> {
    private final NewBookInfoActivity book;
    private final Review review;
    private final ReplyActivity replies;
    private ReviewActivity reviews;

    DeleteReviewCallback(NewBookInfoActivity book, Review review, int position) {
        this.book = book;
        this.review = review;
        this.replies = null;
    }

    DeleteReviewCallback(ReviewActivity reviews, Review review) {
        this.book = null;
        this.review = review;
        this.replies = null;
        this.reviews = reviews;
    }

    DeleteReviewCallback(ReplyActivity replies) {
        this.book = null;
        this.review = replies.review;
        this.replies = replies;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        // Picks the screen to toast on in the order book, replies, reviews, so the one field set
        // by the constructor decides.
        BaseActivity screen = book != null ? book : replies != null ? replies : reviews;
        screen.showToast(code == CODE_OK ? "删除成功" : handledMsg, screen);
        if (code != CODE_OK) {
            return;
        }
        if (reviews != null) {
            reviews.reviews.remove(review);
            reviews.reviewAdapter.setData(reviews.reviews);
            reviews.reviewAdapter.notifyDataSetChanged();
        } else if (book != null) {
            book.reviews.remove(review);
            book.reviewAdapter.setData(book.reviews);
            // The book page's list is rebuilt from its adapter over all remaining reviews, and
            // reviewStartIndex moves to their count so later loading continues after them; e.g. 5
            // reviews with one deleted gives 4 rows and index 4.
            book.reviewList.removeAllViews();
            book.reviewList.setAdapter(book.reviewAdapter, 0, book.reviews.size());
            book.reviewStartIndex = book.reviews.size();
        } else {
            replies.finish();
        }
    }
}
