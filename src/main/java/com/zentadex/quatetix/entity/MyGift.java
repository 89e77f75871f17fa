/*
 * Holds one gift row: name, exchange time, type, image URL and a completion flag.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class MyGift implements Serializable {
    private String gift_name;
    /**
     * exchange_at is plain text that is not parsed here, so any date logic must parse it and
     * handle null.
     */
    private String exchange_at;
    private String type;
    /**
     * A primitive boolean, so an unset row reads as not complete; its getter is isIs_complete.
     */
    private boolean is_complete;
    private String gift_img_url;

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getExchange_at() {
        return exchange_at;
    }

    public void setExchange_at(String exchange_at) {
        this.exchange_at = exchange_at;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

    public String getGift_img_url() {
        return gift_img_url;
    }

    public void setGift_img_url(String gift_img_url) {
        this.gift_img_url = gift_img_url;
    }
}
