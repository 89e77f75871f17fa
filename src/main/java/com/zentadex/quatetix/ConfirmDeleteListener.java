/*
 * Runs the chosen delete when the dialog is confirmed, in a way fixed by the constructor. The
 * book-page form hands the review to NewBookInfoActivity.deleteReview. The post form either hands
 * off to TieziActivity.deleteReply (type 2) or sends the post's own delete request itself.
 */
package com.zentadex.quatetix;

import android.app.Activity;
import android.content.DialogInterface;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.Review;

/**
 * The delete dialog's confirm. On a post: type 1 deletes the post itself (the post screen then
 * closes with RESULT_OK), type 2 the chosen reply. On a book page: the review.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    /**
     * Exactly one of post and book is set; the other constructor's fields hold null, 0 or -1.
     */
    private final TieziActivity post;
    private final int type;
    private final NewBookInfoActivity book;
    private final Review review;
    private final int position;

    ConfirmDeleteListener(TieziActivity post, int type) {
        this.post = post;
        this.type = type;
        this.book = null;
        this.review = null;
        this.position = -1;
    }

    ConfirmDeleteListener(NewBookInfoActivity book, Review review, int position) {
        this.post = null;
        this.type = 0;
        this.book = book;
        this.review = review;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // book is tested first because the book constructor leaves type at 0, which would
        // otherwise reach the last branch.
        if (book != null) {
            book.deleteReview(review, position);
        } else if (type == 2) {
            post.deleteReply();
        } else {
            // Any type other than 2, such as 1, deletes the post whose id came in the post
            // screen's review extra.
            String reviewId = post.getIntent().getStringExtra("review");
            RequestManager.getInstance().request(post, 0, ApiUrls.getDeleteReviewUrl(post, "", reviewId),
                    new RequestListener<String>() {
                        @Override
                        public void onParsedInTime(int code, String handledMsg, String result) {
                            post.showToast(code == CODE_OK ? "删除成功" : handledMsg, post);
                            if (code == CODE_OK) {
                                // RESULT_OK is set before finish so the opening screen receives
                                // it.
                                post.setResult(Activity.RESULT_OK);
                                post.finish();
                            }
                        }
                    }, false, true);
        }
    }
}
