/*
 * Mutable record of one chapter and its book's name, author, cover and summary. Only the book id
 * is set by the constructor; the other fields come from the setters or are copied all at once from
 * another instance by copyFrom.
 */
package com.quatetix.reader.readerlib.model;

/**
 * 书籍章节信息
 */
public class BookChapterInfo {

    public BookChapterInfo(String bookId) {
        this.bookId = bookId;
    }

    private String chapterId;
    private String chapterName;
    private String bookId;
    private String bookName;
    /**
     * Boxed Boolean that stays null until setLocked is called, so unboxing the result of getLocked
     * or isLocked into a boolean throws NullPointerException on an instance that was never given a
     * value.
     */
    private Boolean locked;
    private String author;
    private String cover;
    private String summary;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public Boolean getLocked() {
        return locked;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns the same field as getLocked, null included.
     */
    public Boolean isLocked() {
        return locked;
    }

    /**
     * Overwrites every field, bookId included, with the source's references; the source must be
     * non-null or a NullPointerException is thrown before anything is copied.
     */
    public void copyFrom(BookChapterInfo chapterInfo) {
        this.bookId = chapterInfo.bookId;
        this.bookName = chapterInfo.bookName;
        this.chapterName = chapterInfo.chapterName;
        this.chapterId = chapterInfo.chapterId;
        this.locked = chapterInfo.locked;
        this.author = chapterInfo.author;
        this.cover = chapterInfo.cover;
        this.summary = chapterInfo.summary;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
