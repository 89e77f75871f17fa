/*
 * Pairs a list of BookDetail entries with a type string. setBook keeps the caller's list itself,
 * not a copy, so later changes to that list show through getBook.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class Renqi implements Serializable {
    private List<BookDetail> book;
    private String type;

    public List<BookDetail> getBook() {
        return book;
    }

    public void setBook(List<BookDetail> book) {
        this.book = book;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
