/*
 * Groups a list of Chapter entries under one volume; it has no other fields and no logic.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class Volumn implements Serializable {
    private List<Chapter> chapters;

    public List<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }
}
