/*
 * Pairs a filter name with a list of text values; the list is stored and returned as the same
 * reference, with no copy and no null check.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class Filter implements Serializable {
    private String name;
    private List<String> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
