/*
 * Pairs a Long book value, which may be null, with a text string; both come from the constructor
 * or setters and are returned unchanged.
 */
package com.zentadex.quatetix.model.bean;

public class ChapterLinkBean {
    /**
     * 关联的书 ID
     */
    private Long book;
    /**
     * 链接文字
     */
    private String text;

    public ChapterLinkBean(Long book, String text) {
        this.book = book;
        this.text = text;
    }

    public Long getBook() {
        return book;
    }

    public String getText() {
        return text;
    }

    public void setBook(Long book) {
        this.book = book;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ChapterLinkBean() {
    }
}
