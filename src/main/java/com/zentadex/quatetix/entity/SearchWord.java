/*
 * Pairs a search word with is_red, both strings. is_red is text rather than a boolean, so callers
 * compare its value, and both fields are null until set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class SearchWord implements Serializable {
    private String search_word;
    private String is_red;

    public String getSearch_word() {
        return search_word;
    }

    public void setSearch_word(String search_word) {
        this.search_word = search_word;
    }

    public String getIs_red() {
        return is_red;
    }

    public void setIs_red(String is_red) {
        this.is_red = is_red;
    }
}
