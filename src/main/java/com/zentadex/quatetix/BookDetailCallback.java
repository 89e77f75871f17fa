/*
 * Stores and shows the book's details when the response succeeds with a result; otherwise it shows
 * the server's message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookDetailInfo;

/** The book's details. */
class BookDetailCallback extends RequestListener<BookDetailInfo> {
    private final NewBookInfoActivity s;

    BookDetailCallback(NewBookInfoActivity s, Class<BookDetailInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookDetailInfo r) {
        if (code == CODE_OK && r != null) {
            s.bookDetail = r.getBody();
            s.showBookDetail(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    /**
     * Runs after the response on either branch. It clears detailLoaded and stops the
     * pull-to-refresh spinner.
     */
    @Override
    public void onPostExecute() {
        s.detailLoaded = false;
        s.refreshLayout.setRefreshing(false);
    }
}
