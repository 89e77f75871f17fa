/*
 * Fills the book page's grid of similar books from the server's answer, or shows the server's
 * message on failure.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** Books like this one. */
class SameWorksCallback extends RequestListener<BookStoreInfo> {
    private final NewBookInfoActivity s;

    SameWorksCallback(NewBookInfoActivity s, Class<BookStoreInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null) {
            // A new RecommendAdapter, given the books and the activity's itemWidth, replaces any
            // earlier adapter on the grid.
            s.recommendAdapter = new RecommendAdapter(s, r.getBody(), s.itemWidth);
            s.sameWorkGrid.setAdapter(s.recommendAdapter);
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // storeLoaded is set to false and the refresh animation is stopped after every answer.
        s.storeLoaded = false;
        s.stopRefreshAnimation();
    }
}
