package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * A page of comic books and their total count.
 */
public class ComicDataBean {
    private int total_count;
    private List<BookBean> collections;

    public int getTotal_count() {
        return total_count;
    }

    public List<BookBean> getCollections() {
        return collections;
    }
}
