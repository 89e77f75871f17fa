/*
 * Holds one guard option: a label type and name, prices, a month count, separate guild prices, and
 * a prog_code with a count. Prices and counts are primitive ints, so missing values read as 0
 * rather than null, while the string fields default to null.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Guard implements Serializable{

    private String label_type;
    private String label_name;
    /**
     * Whole ints, so no fractional amount can be stored. label_original_price is kept next to it
     * so both figures can be shown.
     */
    private int label_price;
    private int label_original_price;
    private int label_month;
    /**
     * The guild pair is stored apart from label_price and label_original_price, so guild pricing
     * can be set separately from the regular figures.
     */
    private int label_guild_price;
    private int label_guild_original_price;
    private String prog_code;
    /**
     * An int, so an unset count reads as 0, while prog_code reads as null.
     */
    private int prog_count;

    public int getLabel_guild_price() {
        return label_guild_price;
    }

    public void setLabel_guild_price(int label_guild_price) {
        this.label_guild_price = label_guild_price;
    }

    public int getLabel_guild_original_price() {
        return label_guild_original_price;
    }

    public void setLabel_guild_original_price(int label_guild_original_price) {
        this.label_guild_original_price = label_guild_original_price;
    }

    public int getLabel_month() {
        return label_month;
    }

    public void setLabel_month(int label_month) {
        this.label_month = label_month;
    }

    public int getLabel_original_price() {
        return label_original_price;
    }

    public void setLabel_original_price(int label_original_price) {
        this.label_original_price = label_original_price;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public String getProg_code() {
        return prog_code;
    }

    public void setProg_code(String prog_code) {
        this.prog_code = prog_code;
    }

    public int getProg_count() {
        return prog_count;
    }

    public void setProg_count(int prog_count) {
        this.prog_count = prog_count;
    }

    public int getLabel_price() {
        return label_price;
    }

    public void setLabel_price(int label_price) {
        this.label_price = label_price;
    }
}
