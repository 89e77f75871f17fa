/*
 * Holds a tag_name with its code, both strings. SeeBody holds a list of these, and neither value
 * is checked or trimmed.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Tag implements Serializable {
    private String tag_name;
    private String code;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
