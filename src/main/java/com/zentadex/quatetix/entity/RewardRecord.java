/*
 * Holds four strings for one reward record. amount stays text, so sums or comparisons need parsing
 * first, and pay_time is likewise left unparsed.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class RewardRecord implements Serializable {
    /**
     * A null or non-numeric amount passes through unchanged, because no setter here rejects it.
     */
    private String amount;
    private String v_book;
    private String pay_time;
    private String chapter;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getV_book() {
        return v_book;
    }

    public void setV_book(String v_book) {
        this.v_book = v_book;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }
}
