/*
 * Holds four text values for one charge entry (amount, payment name, time and image), each a
 * String that stays null until set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Charge implements Serializable {
    /**
     * Kept as text, so any sum or comparison of amounts needs the caller to parse it and to handle
     * null or non-numeric values.
     */
    private String amount;
    private String payment_name;
    private String charge_time;
    private String charge_img;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getCharge_time() {
        return charge_time;
    }

    public void setCharge_time(String charge_time) {
        this.charge_time = charge_time;
    }

    public String getCharge_img() {
        return charge_img;
    }

    public void setCharge_img(String charge_img) {
        this.charge_img = charge_img;
    }
}
