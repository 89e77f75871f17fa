/*
 * Plain holder for one read-time record: an id, the book, chapter and author ids and names, and an
 * int read_time. The fields have package access, so classes in the same package can use them
 * without the getters. Nothing checks or converts the values.
 */
package com.zentadex.quatetix.model.bean;

public class ChapterReadTime {

    String id;
    String book_id;
    String book_name;
    String chapter_id;
    String chapter_name;
    String author_id;
    String author_name;
    int read_time;

    /**
     * The seven leading parameters are all Strings, so swapping two still compiles; the order is
     * id, book id and name, chapter id and name, author id and name, then read_time.
     */
    public ChapterReadTime(String id, String book_id, String book_name, String chapter_id, String chapter_name, String author_id, String author_name, int read_time) {
        this.id = id;
        this.book_id = book_id;
        this.book_name = book_name;
        this.chapter_id = chapter_id;
        this.chapter_name = chapter_name;
        this.author_id = author_id;
        this.author_name = author_name;
        this.read_time = read_time;
    }


    public String getAuthor_id() {
        return author_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getId() {
        return id;
    }

    public int getRead_time() {
        return read_time;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead_time(int read_time) {
        this.read_time = read_time;
    }

    /**
     * Leaves the strings null and read_time at 0 until setters run.
     */
    public ChapterReadTime() {
    }
}
