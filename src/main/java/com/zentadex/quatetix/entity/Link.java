/*
 * Pairs a text string with a book string; both are plain Strings, null until set, with no check
 * that book is non-empty.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Link implements Serializable {
    private String text;
    private String book;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }
}
