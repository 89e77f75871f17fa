/*
 * Keeps the returned books on the card detail screen and shows them. The book panel's picks index
 * into this stored list by position. A failed code, missing result or null body shows the server's
 * message instead.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** The books the card can dress: those the user guards enough. */
class BookStoreCallback extends RequestListener<BookStoreInfo> {
    private final GuardCardDetailActivity s;

    BookStoreCallback(GuardCardDetailActivity s, Class<BookStoreInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.books = r.getBody();
            s.showBooks(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
