package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The reader's danmu: the page of chapter comments crossing the screen, and their text size (dp)
 * with its spread (a danmu's size is up to minTextSize * (1 + range), which sets the rows' height).
 */
public class TanmuBean implements Serializable {
    private float minTextSize = 16;
    private float range = 0.25f;
    private List<Reply> items;

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    public float getRange() {
        return range;
    }

    public void setRange(float range) {
        this.range = range;
    }

    public List<Reply> getItems() {
        return items;
    }

    public void setItems(List<Reply> items) {
        this.items = items;
    }
}
