/*
 * Stores a reading position in a book: the book's id and name, the chapter as both an index and an
 * id, and a page index within the chapter.
 */
package com.zentadex.quatetix.model.bean;

public class BookRecordBean {
    private String bookId;
    private String bookName;
    private int chapterPos;
    private long chapterId;
    private int pagePos;

    /**
     * Sets all five fields at once. The argument order matters because chapterPos and pagePos are
     * both int, so swapping them still compiles.
     */
    public BookRecordBean(String bookId, String bookName, int chapterPos, long chapterId, int pagePos) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterPos = chapterPos;
        this.chapterId = chapterId;
        this.pagePos = pagePos;
    }

    /**
     * Leaves the strings null and the positions 0, so the fields must be filled through the
     * setters.
     */
    public BookRecordBean() {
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

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public void setChapterPos(int chapterPos) {
        this.chapterPos = chapterPos;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
