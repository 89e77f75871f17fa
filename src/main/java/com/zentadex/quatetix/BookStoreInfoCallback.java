/*
 * Builds a new recommendation adapter over the related works, sized with the screen's column
 * width, and attaches it to the works grid. Failures show the server's message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** The works like this one, three to a row; the loading icon stops either way. */
class BookStoreInfoCallback extends RequestListener<BookStoreInfo> {
    private final BookRelationActivity s;

    BookStoreInfoCallback(BookRelationActivity s, Class<BookStoreInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.recommendAdapter = new RecommendAdapter(s, r.getBody(), s.columnWidth);
            s.worksGrid.setAdapter(s.recommendAdapter);
        } else {
            s.showToast(handledMsg, s);
        }
    }

    /**
     * Stopping the loading indicator here, rather than in onParsedInTime, covers both the success
     * and failure branches.
     */
    @Override
    public void onPostExecute() {
        s.stopLoading();
    }
}
