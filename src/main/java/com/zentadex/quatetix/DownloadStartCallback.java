/*
 * Parses a successful reply as a Download and passes it, with the book id given at construction,
 * to the download screen's downloadChapters; otherwise the server's message is toasted.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

/** A book's new chapters (a Download): stored. */
class DownloadStartCallback extends RequestListener<String> {
    private final MyDownLoadActivity s;
    private final String book;

    DownloadStartCallback(MyDownLoadActivity s, String book) {
        this.s = s;
        this.book = book;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.downloadChapters(book, JSON.parseObject(r, com.zentadex.quatetix.entity.Download.class));
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
