/*
 * Passes a page of reviews to the review page, or shows the server's message, and always stops the
 * refresh.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ReviewInfo;

/** A page of the book's reviews on the review page; the refresh spinner stops either way. */
class ReviewListCallback extends RequestListener<ReviewInfo> {
    private final ReviewActivity s;

    ReviewListCallback(ReviewActivity s, Class<ReviewInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ReviewInfo r) {
        // The code, result, body and review list must all be present. Any gap, such as a body
        // whose reviews are null, shows the server's message instead.
        if (code == CODE_OK && r != null && r.getBody() != null && r.getBody().getReviews() != null) {
            s.showReviews(r.getBody().getReviews());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // loading is cleared here so that ReviewScrollListener can ask for the next page.
        s.loading = false;
        s.refreshLayout.setRefreshing(false);
    }
}
