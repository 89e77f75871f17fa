/*
 * Shows the list of similar books on the same-work screen, or the server's message if the request
 * failed, and always ends the loading animation.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.adapter.BangAdapter;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** The books like this one, listed; the loading icon stops either way. */
class SameWorkCallback extends RequestListener<BookStoreInfo> {
    private final SameWorkActivity s;

    SameWorkCallback(SameWorkActivity s, Class<BookStoreInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            // Each answer builds a new BangAdapter, so the books replace whatever list was shown
            // before instead of being added to it.
            s.similarAdapter = new BangAdapter(s, r.getBody());
            s.similarList.setAdapter(s.similarAdapter);
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // The loading animation stops after every answer, success or failure.
        s.stopLoadingAnimation();
    }
}
