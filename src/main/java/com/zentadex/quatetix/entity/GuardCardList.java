/*
 * Names one group of GuardCard entries; the list reference is kept as given, so the caller must
 * tell an empty group apart from an unset one (null).
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class GuardCardList implements Serializable {
    private String name;
    private List<GuardCard> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GuardCard> getData() {
        return data;
    }

    public void setData(List<GuardCard> data) {
        this.data = data;
    }
}
