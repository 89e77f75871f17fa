package com.zentadex.quatetix.model.bean;

/**
 * The result of signing in to a book: consecutive days, active value gained and sign rank.
 */
public class BookSignBean {
    private String continuous;
    private String active_value;
    private String sort;

    public String getContinuous() {
        return continuous;
    }

    public String getActive_value() {
        return active_value;
    }

    public String getSort() {
        return sort;
    }
}
