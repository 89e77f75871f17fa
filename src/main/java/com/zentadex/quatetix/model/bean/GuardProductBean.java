/*
 * Holds ten values for one entry: two string codes, four int prices, a name, a month count, a type
 * and a list of intro lines. It has only plain getters and setters and no Parcelable support.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class GuardProductBean {


    private String prog_code;
    private String prog_count;
    /**
     * The four prices, guild and plain in both original and current form, are stored as given
     * ints, with no unit conversion and no ordering imposed between them.
     */
    private int label_guild_original_price;
    private int label_guild_price;
    private int label_original_price;
    private int label_price;
    private String label_name;
    private int label_month;
    private String label_type;
    /**
     * May be null when nothing fills it. getIntro returns this same list object, so changes made
     * through it alter the bean.
     */
    private List<String> intro;

    public List<String> getIntro() {
        return intro;
    }

    public int getLabel_guild_original_price() {
        return label_guild_original_price;
    }

    public int getLabel_guild_price() {
        return label_guild_price;
    }

    public int getLabel_month() {
        return label_month;
    }

    public String getLabel_name() {
        return label_name;
    }

    public int getLabel_original_price() {
        return label_original_price;
    }

    public int getLabel_price() {
        return label_price;
    }

    public String getLabel_type() {
        return label_type;
    }

    public String getProg_code() {
        return prog_code;
    }

    public String getProg_count() {
        return prog_count;
    }

    public void setIntro(List<String> intro) {
        this.intro = intro;
    }

    public void setLabel_guild_original_price(int label_guild_original_price) {
        this.label_guild_original_price = label_guild_original_price;
    }

    public void setLabel_guild_price(int label_guild_price) {
        this.label_guild_price = label_guild_price;
    }

    public void setLabel_month(int label_month) {
        this.label_month = label_month;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setLabel_original_price(int label_original_price) {
        this.label_original_price = label_original_price;
    }

    public void setLabel_price(int label_price) {
        this.label_price = label_price;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public void setProg_code(String prog_code) {
        this.prog_code = prog_code;
    }

    public void setProg_count(String prog_count) {
        this.prog_count = prog_count;
    }
}
