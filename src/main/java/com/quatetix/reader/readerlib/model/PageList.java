/*
 * Groups a title with a list of PageData. Both are set only by the constructor and are returned as
 * the same references.
 */
package com.quatetix.reader.readerlib.model;

import java.util.List;

public class PageList {
    private String title;
    private List<PageData> pages;

    public PageList(String title, List<PageData> pages) {
        this.title = title;
        this.pages = pages;
    }

    public String getTitle() {
        return title;
    }

    public List<PageData> getPages() {
        return pages;
    }
}
