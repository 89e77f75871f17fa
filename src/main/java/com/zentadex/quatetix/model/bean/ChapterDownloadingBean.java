/*
 * Pairs a book id with a chapter whose download is under way. Both constructors and the setters
 * let it be built whole or filled field by field.
 */
package com.zentadex.quatetix.model.bean;

/**
 * A chapter of a book whose download is under way.
 */
public class ChapterDownloadingBean {

    private String bookId;
    /**
     * A boxed Long, so null is possible.
     */
    private Long chapter;

    public ChapterDownloadingBean(String bookId, Long chapter) {
        this.bookId = bookId;
        this.chapter = chapter;
    }

    public ChapterDownloadingBean() {
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public Long getChapter() {
        return chapter;
    }

    public void setChapter(Long chapter) {
        this.chapter = chapter;
    }
}
