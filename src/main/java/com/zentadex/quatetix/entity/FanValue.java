/*
 * Groups a total_num and a sort value with three lists: image strings, name strings and Fan rows.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class FanValue implements Serializable {
    private String total_num;
    private String sort;
    /**
     * The img and name lists are separate fields, and nothing here ties their lengths or indexes
     * to each other or to fans; a caller pairing img.get(i) with name.get(i) must check both
     * sizes.
     */
    private List<String> img;
    private List<String> name;
    /**
     * Returned as the stored reference, so a caller that sorts this list reorders it for every
     * other holder too.
     */
    private List<Fan> fans;

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public List<Fan> getFans() {
        return fans;
    }

    public void setFans(List<Fan> fans) {
        this.fans = fans;
    }
}
