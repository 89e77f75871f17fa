/*
 * Holds one fan row: user name, amount, image URL, level, v_user, title and pay_level. Level is
 * the one numeric field.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Fan implements Serializable {
    private String user_name;
    private String amount;
    private String img_url;
    /**
     * A primitive int, so a row whose level was never set reads as 0 rather than null, unlike
     * every other field here.
     */
    private int level;
    private String v_user;
    private String title;
    /**
     * Kept as text alongside the int level, so the two cannot be compared without parsing this
     * one.
     */
    private String pay_level;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getV_user() {
        return v_user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPay_level() {
        return pay_level;
    }

    public void setPay_level(String pay_level) {
        this.pay_level = pay_level;
    }
}
