/*
 * Read-only book details for the guard decoration page; every field is a string with only a
 * getter, size included.
 */
package com.zentadex.quatetix.model.bean;

/**
 * The book shown on a guard decoration page.
 */
public class BookMaxGuardBean {
    private String v_book;
    private String author;
    private String img;
    private String intro;
    private String size;

    public String getV_book() {
        return v_book;
    }

    public String getAuthor() {
        return author;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getSize() {
        return size;
    }
}
