/*
 * Read-only record of three strings, including cost as text; each stays null until filled from
 * outside.
 */
package com.zentadex.quatetix.model.bean;

/**
 * A guard purchase record.
 */
public class GuardRecordBean {
    private String v_book;
    private String cost;
    private String time;

    public String getV_book() {
        return v_book;
    }

    public String getCost() {
        return cost;
    }

    public String getTime() {
        return time;
    }
}
