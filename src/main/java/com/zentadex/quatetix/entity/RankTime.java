/*
 * Has the same shape as Rank: one serializable string, name, null until set and stored as given.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class RankTime implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
