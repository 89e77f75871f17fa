/*
 * Holds one section: an int type, a name and its BookDetail list. type defaults to 0 when unset,
 * so a 0 cannot be told apart from a missing value.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class SeeList implements Serializable {
    private int type;
    private String name;
    private List<BookDetail> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BookDetail> getList() {
        return list;
    }

    public void setList(List<BookDetail> list) {
        this.list = list;
    }
}
