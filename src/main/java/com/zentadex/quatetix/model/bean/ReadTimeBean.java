/*
 * Records one stretch of reading: an id, the book's id and name, chapter and page numbers, words
 * read, seconds spent and a date string. It can be built empty and filled through setters, or
 * built all at once with the eight-argument constructor. toString prints every field.
 */
package com.zentadex.quatetix.model.bean;

public class ReadTimeBean {
    /**
     * Fields have no access modifier, so classes in this package can read and write them without
     * going through the accessors.
     */
    String id;
    String bookId;
    String bookName;
    int chapterNum;
    int pageNum;
    int readWords;
    int seconds;
    /**
     * Stored as a plain string; the class neither parses nor checks its format.
     */
    String date;

    @Override
    public String toString() {
        return "ReadTimeBean{" +
                "id='" + id + '\'' +
                ", bookId='" + bookId + '\'' +
                ", bookName='" + bookName + '\'' +
                ", chapterNum=" + chapterNum +
                ", pageNum=" + pageNum +
                ", readWords=" + readWords +
                ", seconds=" + seconds +
                ", date='" + date + '\'' +
                '}';
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getReadWords() {
        return readWords;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setReadWords(int readWords) {
        this.readWords = readWords;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    /**
     * Arguments follow declaration order. chapterNum, pageNum, readWords and seconds are adjacent
     * ints, so swapping two of them still compiles but stores the wrong values.
     */
    public ReadTimeBean(String id, String bookId, String bookName, int chapterNum, int pageNum, int readWords, int seconds, String date) {
        this.id = id;
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterNum = chapterNum;
        this.pageNum = pageNum;
        this.readWords = readWords;
        this.seconds = seconds;
        this.date = date;
    }

    /**
     * Declaring the eight-argument constructor removes the implicit default constructor, so this
     * explicit one is what makes new ReadTimeBean() possible. It leaves strings null and counts at
     * 0.
     */
    public ReadTimeBean() {
    }
}
