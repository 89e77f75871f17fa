/*
 * Presenter whose model starts as a BookChapterInfo for the given book id, with an empty name and
 * unlocked.
 */
package com.quatetix.reader.readerlib.support;

import com.quatetix.reader.readerlib.model.BookChapterInfo;

public class DefaultReaderPresenter extends BaseReaderPresenter<BookChapterInfo> {

    public DefaultReaderPresenter(String bookId) {
        model = new BookChapterInfo(bookId);
        model.setBookName("");
        model.setLocked(false);
    }
}
