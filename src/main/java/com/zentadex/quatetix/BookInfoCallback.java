/*
 * Fills the book page's fan-level area from the book-info response. A failed code or missing
 * result only shows the server's message, so the area keeps whatever it showed before.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookDetailInfo;

/** The user's standing with the book: fan level, activity, sign-in. */
class BookInfoCallback extends RequestListener<BookDetailInfo> {
    private final NewBookInfoActivity s;

    BookInfoCallback(NewBookInfoActivity s, Class<BookDetailInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookDetailInfo r) {
        if (code == CODE_OK && r != null) {
            s.showFansLevel(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
