/*
 * Fills the book page's review section, setting the total count and the page of reviews, or shows
 * the server's message on failure.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ReviewInfo;

/** A page of the book's reviews. */
class ReviewsCallback extends RequestListener<ReviewInfo> {
    private final NewBookInfoActivity s;

    ReviewsCallback(NewBookInfoActivity s, Class<ReviewInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ReviewInfo r) {
        if (code == CODE_OK && r != null) {
            // The total count from the body becomes the count label's text as it stands.
            s.reviewCountText.setText(r.getBody().getTotal_count());
            s.showReviews(r.getBody().getReviews());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // reviewsLoading is cleared after every answer so another page can be requested.
        s.reviewsLoading = false;
    }
}
