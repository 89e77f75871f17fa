package com.zentadex.quatetix.model.bean;

/**
 * Reading record of one story (剧情阅读记录), keyed by its book id.
 */
public class StoryRecordBean {

    private String bookId;

    public StoryRecordBean(String bookId) {
        this.bookId = bookId;
    }

    public StoryRecordBean() {
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}
