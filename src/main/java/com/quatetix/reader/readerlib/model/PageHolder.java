/*
 * Holds one PageData reference, fixed at construction, with no null check.
 */
package com.quatetix.reader.readerlib.model;

public class PageHolder {

    private final PageData page;

    public PageHolder(PageData page) {
        this.page = page;
    }

    public PageData getPage() {
        return page;
    }
}
