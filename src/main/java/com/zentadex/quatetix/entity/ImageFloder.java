/*
 * Describes one image directory: its path, the path of a first image, an image count and a name.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class ImageFloder implements Serializable {
    private String dir;
    private String firstImagePath;
    /**
     * A primitive int that reads 0 until set; nothing here ties it to how many files dir really
     * holds.
     */
    private int count;
    private String name;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
