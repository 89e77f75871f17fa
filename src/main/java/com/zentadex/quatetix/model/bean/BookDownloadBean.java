/*
 * Record of a downloaded book with three string fields. A full constructor, a no-argument
 * constructor and a setter for each field let it be built whole or filled one field at a time.
 */
package com.zentadex.quatetix.model.bean;

/**
 * A novel with downloaded chapters, and the last chapter downloaded.
 */
public class BookDownloadBean {

    private String bookId;
    private String bookName;
    /**
     * Only the last chapter's name is kept, with no index beside it.
     */
    private String lastChapterName;

    public BookDownloadBean(String bookId, String bookName, String lastChapterName) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.lastChapterName = lastChapterName;
    }

    public BookDownloadBean() {
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getLastChapterName() {
        return lastChapterName;
    }

    public void setLastChapterName(String lastChapterName) {
        this.lastChapterName = lastChapterName;
    }
}
