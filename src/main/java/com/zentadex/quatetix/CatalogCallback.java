/*
 * One callback serves three screens, chosen by constructor: exactly one of book, downloads or
 * reader is set, and onParsedInTime branches on that. The reader branch is checked first and
 * ignores failures silently. The book and downloads branches show the server's message on failure.
 * The downloads branch fills the caller's chapters list in place before starting the download, and
 * onPostExecute hides only the downloads screen's progress.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.CatalogInfo;
import com.zentadex.quatetix.entity.Volumn;

import java.util.List;

/**
 * A book's catalog. The book page shows it (and opens a linked chapter once it has); the
 * downloads screen collects its chapters and brings the book's download up to date; the reader
 * keeps its public chapters as its catalog.
 */
class CatalogCallback extends RequestListener<CatalogInfo> {
    private final NewBookInfoActivity book;
    private final MyDownLoadActivity downloads;
    /**
     * Not final, because the reader constructor assigns it after delegating to the book-page
     * constructor.
     */
    private ReadBookActivity reader;
    private final List<Chapter> chapters;
    private final String bookId;

    CatalogCallback(NewBookInfoActivity book, Class<CatalogInfo> type) {
        super(type);
        this.book = book;
        this.downloads = null;
        this.chapters = null;
        this.bookId = null;
    }

    CatalogCallback(MyDownLoadActivity downloads, Class<CatalogInfo> type, List<Chapter> chapters, String bookId) {
        super(type);
        this.book = null;
        this.downloads = downloads;
        this.chapters = chapters;
        this.bookId = bookId;
    }

    CatalogCallback(ReadBookActivity reader, Class<CatalogInfo> type) {
        // The cast selects the book-page overload, which leaves book, downloads, chapters and
        // bookId null.
        this((NewBookInfoActivity) null, type);
        this.reader = reader;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, CatalogInfo result) {
        // Reader requests must be caught here, since book and downloads are both null for them and
        // the code below would use a null screen.
        if (reader != null) {
            if (code == CODE_OK && result != null && result.getBody() != null) {
                reader.buildCatalog(result.getBody());
                List<Chapter> all = reader.catalogChapters;
                // a downloaded book whose newest chapter isn't stored has chapters to download
                reader.needUpdate = reader.bookDownloaded && !all.isEmpty()
                        && reader.chapterStore.getChapter(all.get(all.size() - 1).getChapter()) == null;
            }
            return;
        }
        // Outside the reader case exactly one of book and downloads is set, so screen is the
        // screen that made the request.
        BaseActivity screen = book != null ? book : downloads;
        if (code != CODE_OK || result == null || result.getBody() == null) {
            screen.showToast(handledMsg, screen);
            return;
        }
        if (book != null) {
            book.showCatalog(result.getBody());
            // The flag is cleared before opening, so a later catalog reload does not open the
            // linked chapter a second time.
            if (book.isScheme) {
                book.isScheme = false;
                book.openSchemeChapter();
            }
            return;
        }
        // Volumes with a null chapter list are skipped. The rest are appended in catalog order to
        // the list given to the constructor, without clearing it first.
        for (Volumn volume : result.getBody().getCatalog()) {
            if (volume.getChapters() != null) {
                chapters.addAll(volume.getChapters());
            }
        }
        downloads.startDownload(bookId);
    }

    @Override
    public void onPostExecute() {
        if (downloads != null) {
            downloads.hideProgress();
        }
    }
}
