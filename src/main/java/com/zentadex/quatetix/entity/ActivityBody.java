/*
 * A serializable bean that fastjson fills through its setters by key name: the start and end dates
 * and the button image, all kept as strings.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class ActivityBody implements Serializable {
    private String start_date;
    private String end_date;
    private String button_img;

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getButton_img() {
        return button_img;
    }

    public void setButton_img(String button_img) {
        this.button_img = button_img;
    }
}
