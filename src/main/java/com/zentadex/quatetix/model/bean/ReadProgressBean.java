package com.zentadex.quatetix.model.bean;

/**
 * The reading progress the server holds for a book.
 */
public class ReadProgressBean {
    private long chapter;
    private String v_chapter;
    private String platform;

    public long getChapter() {
        return chapter;
    }

    public String getV_chapter() {
        return v_chapter;
    }

    public String getPlatform() {
        return platform;
    }
}
