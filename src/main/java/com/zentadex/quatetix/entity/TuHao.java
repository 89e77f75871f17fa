/*
 * Holds v_user, amount and user_img_url as strings. amount is text, so ranking or summing needs
 * parsing first; as text, "90" compares greater than "100" because '9' comes after '1'.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class TuHao implements Serializable {
    private String v_user;
    private String amount;
    private String user_img_url;

    public String getV_user() {
        return v_user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUser_img_url() {
        return user_img_url;
    }

    public void setUser_img_url(String user_img_url) {
        this.user_img_url = user_img_url;
    }
}
