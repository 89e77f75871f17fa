/*
 * Holds four String attributes (type, image, price and guild_price) for one entry, with no checks
 * and no defaults beyond null.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Dashang implements Serializable {
    private String type;
    private String image;
    /**
     * Both prices are text, so comparing price with guild_price needs parsing first; as strings,
     * "100" orders before "20".
     */
    private String price;
    private String guild_price;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGuild_price() {
        return guild_price;
    }

    public void setGuild_price(String guild_price) {
        this.guild_price = guild_price;
    }
}
