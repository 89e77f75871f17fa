/*
 * Read-only offer of five strings. Both price and price_rmb are text, so any arithmetic on them
 * needs parsing first.
 */
package com.zentadex.quatetix.model.bean;

/**
 * A membership offer.
 */
public class MemberBean {
    private String type;
    private String name;
    private String hint;
    private String price;
    private String price_rmb;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getHint() {
        return hint;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_rmb() {
        return price_rmb;
    }
}
