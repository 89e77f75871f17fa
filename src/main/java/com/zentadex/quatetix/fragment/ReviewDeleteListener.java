/*
 * Runs when the delete dialog's button is pressed. It closes the dialog and asks the server to
 * delete the review for the activity's bookId. On success it drops the review from the page's list
 * and pushes the list back into the adapter; a failure only shows the server's message.
 */
package com.zentadex.quatetix.fragment;

import android.content.DialogInterface;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Review;
import com.zentadex.quatetix.util.ApiClient;

/** The delete confirmed: the review is deleted and leaves the book page's list. */
class ReviewDeleteListener implements DialogInterface.OnClickListener {
    private final BookInfoFragment f;
    private final Review review;

    ReviewDeleteListener(BookInfoFragment f, Review review, int position) {
        this.f = f;
        this.review = review;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ApiClient.deleteReview(f.activity, f.activity.bookId, review.getReview(), new RequestListener<String>() {
            @Override
            public void onParsedInTime(int code, String handledMsg, String result) {
                f.showToast(code == CODE_OK ? "删除成功" : handledMsg, f.activity);
                if (code == CODE_OK) {
                    // Removal goes by the Review object through List.remove(Object), so it matches
                    // by equals, not by position.
                    f.reviews.remove(review);
                    f.reviewAdapter.setData(f.reviews);
                    f.reviewAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
