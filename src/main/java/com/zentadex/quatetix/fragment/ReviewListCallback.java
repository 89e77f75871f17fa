/*
 * Shows the book's reviews when the reply carries a list; a CODE_NETWORK failure reveals the
 * no-network panel, and any other failure shows nothing.
 */
package com.zentadex.quatetix.fragment;

import android.view.View;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ReviewInfo;

/** The book's first reviews on its page; without the network the retry panel shows. */
class ReviewListCallback extends RequestListener<ReviewInfo> {
    private final BookInfoFragment f;

    ReviewListCallback(BookInfoFragment f, Class<ReviewInfo> type) {
        super(type);
        this.f = f;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ReviewInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null && r.getBody().getReviews() != null) {
            f.showReviews(r.getBody().getReviews());
        } else if (code == CODE_NETWORK) {
            f.rootView.findViewById(R.id.no_net_lay).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPostExecute() {
        // Cleared here, together with hiding the progress, outside both branches above, so neither
        // outcome leaves the reviews marked as loading.
        f.isLoadingReviews = false;
        f.hideProgress(f.rootView);
    }
}
