/*
 * Holds a single int page index. It has no setter, so the index cannot change after construction.
 */
package com.quatetix.reader.readerlib.model;

/**
 * 说明: 页码信息
 */
public class PageIndex {

    private int index;

    public PageIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
