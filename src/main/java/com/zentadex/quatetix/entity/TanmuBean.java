package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class TanmuBean implements Serializable {
    private String minTextSize;
    private String range;
    private String items;

    public String getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(String minTextSize) {
        this.minTextSize = minTextSize;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
