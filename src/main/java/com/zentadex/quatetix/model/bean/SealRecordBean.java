/*
 * Read-only record of four strings, each null until filled from outside; cost is text, not a
 * number.
 */
package com.zentadex.quatetix.model.bean;

/**
 * An unseal purchase record.
 */
public class SealRecordBean {
    private String v_book;
    private String v_chapter;
    private String cost;
    private String time;

    public String getV_book() {
        return v_book;
    }

    public String getV_chapter() {
        return v_chapter;
    }

    public String getCost() {
        return cost;
    }

    public String getTime() {
        return time;
    }
}
