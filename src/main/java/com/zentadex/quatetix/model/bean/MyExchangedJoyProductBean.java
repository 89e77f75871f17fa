/*
 * Read-only exchange record: type is an int reading 0 when unfilled, and is_complete is a boolean
 * reading false.
 */
package com.zentadex.quatetix.model.bean;

/**
 * A gift the user exchanged for joy beans.
 */
public class MyExchangedJoyProductBean {
    private String gift_id;
    private String gift_name;
    private String gift_img_url;
    private String exchange_at;
    private int type;
    private boolean is_complete;

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_img_url() {
        return gift_img_url;
    }

    public String getExchange_at() {
        return exchange_at;
    }

    public int getType() {
        return type;
    }

    /**
     * The getter name mirrors the field name as is.
     */
    public boolean isIs_complete() {
        return is_complete;
    }
}
