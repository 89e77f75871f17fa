/*
 * Holds start, color and head_color as strings, plus two string arrays, is_click and not_click.
 * ThemeInfo carries one of these as its body.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Theme implements Serializable {
    private String start;
    private String color;
    private String head_color;
    /**
     * Both arrays are stored by reference, and their lengths are not checked against each other.
     * Code that pairs is_click[i] with not_click[i] must check both lengths first.
     */
    private String[] is_click;
    private String[] not_click;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHead_color() {
        return head_color;
    }

    public void setHead_color(String head_color) {
        this.head_color = head_color;
    }

    public String[] getIs_click() {
        return is_click;
    }

    public void setIs_click(String[] is_click) {
        this.is_click = is_click;
    }

    public String[] getNot_click() {
        return not_click;
    }

    public void setNot_click(String[] not_click) {
        this.not_click = not_click;
    }
}
