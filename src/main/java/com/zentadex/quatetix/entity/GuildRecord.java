/*
 * Holds one guild record row: user image, operator name, amount, type and creation time, all as
 * Strings.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class GuildRecord implements Serializable {
    private String user_img;
    private String operator_name;
    /**
     * Amount is text, so a total across records needs each value parsed and any null or blank
     * amount handled.
     */
    private String amount;
    /**
     * Nothing here limits type to a fixed set of values, so any branch on it must match the exact
     * text.
     */
    private String type;
    private String create_at;

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
}
