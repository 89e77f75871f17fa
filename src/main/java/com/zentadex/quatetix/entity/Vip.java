/*
 * Holds one plan as four strings behind plain accessors; VipInfo carries a list of them.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

/** A membership plan: its id, name, price and description. */
public class Vip implements Serializable {
    private String id;
    private String name;
    /**
     * The price stays a string, so any arithmetic or currency formatting needs an explicit parse
     * by the caller.
     */
    private String price;
    private String intro;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
