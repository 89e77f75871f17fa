/*
 * Handles the reply listing the author's works: a good reply with a parsed result passes its body
 * to MyAllWorkActivity.showWorks, and anything else shows the server's message as a toast on that
 * activity.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** The author's works. */
class MyWorksCallback extends RequestListener<BookStoreInfo> {
    private final MyAllWorkActivity s;

    MyWorksCallback(MyAllWorkActivity s, Class<BookStoreInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null) {
            s.showWorks(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
