package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * Books recommended at the end of a book.
 */
public class ReadRecommendBean {
    private String title;
    private List<BookBean> books;

    public String getTitle() {
        return title;
    }

    public List<BookBean> getBooks() {
        return books;
    }
}
