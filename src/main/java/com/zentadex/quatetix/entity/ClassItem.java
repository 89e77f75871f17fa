/*
 * Describes one selectable class entry: a name, image, code and count as text, plus a selected
 * flag that the holder can toggle.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class ClassItem implements Serializable {
    private String className;
    private String imgs;
    private String code;
    /**
     * Starts false; its getter uses the get prefix rather than is, so code or tools looking for
     * isSelected will not find it.
     */
    private boolean selected;
    /**
     * Text, not a number, so a count that is compared or added must be parsed first.
     */
    private String count;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
