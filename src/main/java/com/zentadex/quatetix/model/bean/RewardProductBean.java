package com.zentadex.quatetix.model.bean;

/**
 * A reward gift: name, image, price in coins and type.
 */
public class RewardProductBean {
    private String type;
    private String name;
    private String image;
    private int price;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getPrice() {
        return price;
    }
}
