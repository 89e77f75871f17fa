/*
 * Shows only the newest search's results: each callback takes the next number from the page's
 * searchSeq, and a reply whose number is no longer current is dropped.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** The books found, listed under the search bar. */
class SearchLoadCallback extends RequestListener<BookStoreInfo> {
    private final SeeFragment fragment;
    private final int seq;

    SearchLoadCallback(SeeFragment fragment, Class<BookStoreInfo> type) {
        super(type);
        this.fragment = fragment;
        // If searches take 1 and then 2, and reply 1 arrives after 2, then 1 != 2 and it is
        // ignored.
        seq = ++fragment.searchSeq;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (seq == fragment.searchSeq && code == CODE_OK && r != null && r.getBody() != null) {
            fragment.showSearchResults(r.getBody());
        }
    }
}
