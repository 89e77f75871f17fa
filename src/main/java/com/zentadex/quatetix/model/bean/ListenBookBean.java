/*
 * Read-only audiobook entry in which every value is a string except chapter_count, an int that
 * reads 0 when unfilled.
 */
package com.zentadex.quatetix.model.bean;

/**
 * An audiobook in the listen lists.
 */
public class ListenBookBean {
    private String book_id;
    private String book_name;
    private String penname;
    private String cover;
    private String intro;
    private int chapter_count;
    /**
     * start_at and end_at stay raw strings; any date parsing is left to callers.
     */
    private String start_at;
    private String end_at;
    private String uri;

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getPenname() {
        return penname;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getUri() {
        return uri;
    }
}
