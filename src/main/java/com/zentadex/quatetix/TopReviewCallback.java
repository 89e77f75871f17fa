/*
 * Flips a review's pinned state after the server accepts the request and updates whichever screen
 * sent it: the book page reloads its reviews through its current filter, and the reply screen
 * relabels its pin button. Exactly one of book and replies is set, depending on which constructor
 * was used.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Review;

/** A review pinned or unpinned (its order "1" pinned, "2" not): the list shows the change. */
class TopReviewCallback extends RequestListener<String> {
    private final NewBookInfoActivity book;
    private final Review review;
    private final ReplyActivity replies;

    TopReviewCallback(NewBookInfoActivity book, Review review, int position) {
        this.book = book;
        this.review = review;
        this.replies = null;
    }

    TopReviewCallback(ReplyActivity replies) {
        this.book = null;
        this.review = replies.review;
        this.replies = replies;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        // Picks the non-null host so the messages go to the screen that sent the request.
        BaseActivity screen = book != null ? book : replies;
        if (code != CODE_OK) {
            screen.showToast(handledMsg, screen);
            return;
        }
        // Any order other than "1" counts as unpinned and becomes "1", while "1" becomes "2".
        review.setOrder("1".equals(review.getOrder()) ? "2" : "1");
        screen.showToast("1".equals(review.getOrder()) ? "置顶成功" : "已取消置顶", screen);
        if (book != null) {
            book.onSortChanged(book.reviewFilter);
        } else {
            // The label offers the next action: a review that is now pinned shows 取消置顶, and an
            // unpinned one shows 置顶.
            replies.topText.setText("1".equals(review.getOrder()) ? "取消置顶" : "置顶");
        }
    }
}
