/*
 * Mutable holder tying a chapter's text content to the ids of its book and chapter; each of the
 * three fields has a getter and a setter, and nothing is checked, so any of them may be null.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.model;

public class ChapterContentRef {
    private String bookId;
    private String chapterId;
    private String content;
    public ChapterContentRef(String bookId, String chapterId, String content) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.content = content;
    }
    public String getContent() {
        return content;
    }
    public String getBookId() {
        return bookId;
    }
    public String getChapterId() {
        return chapterId;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }


}
