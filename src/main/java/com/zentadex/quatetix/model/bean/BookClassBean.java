package com.zentadex.quatetix.model.bean;

/**
 * A book category (or a work tag when selectable): its name, code and image.
 */
public class BookClassBean {
    private String className;
    private int code;
    private String imgs;
    private boolean selected;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getCode() {
        return code;
    }

    public String getImgs() {
        return imgs;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
