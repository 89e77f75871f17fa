/*
 * One gift of the bean store, filled by fastjson through setters that match the reply's snake_case
 * keys. Quantities, bean and is_vip stay strings, so they must be parsed before any arithmetic or
 * comparison; only is_exchange is a real boolean, and it stays false when the key is absent.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class BeanGift implements Serializable {
    private String type;
    private String gift_id;
    private String name;
    private String start_at;
    private String quantity;
    /**
     * As a string, "10" sorts before "9", so compare quantity and total_quantity as numbers.
     */
    private String total_quantity;
    private String bean;
    private String intro;
    private String is_vip;
    private boolean is_exchange;
    private String img_url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTotal_quantity() {
        return total_quantity;
    }

    public void setTotal_quantity(String total_quantity) {
        this.total_quantity = total_quantity;
    }

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * The getter takes the is-prefix form for a boolean, and the setter name still matches the
     * is_exchange key.
     */
    public boolean isIs_exchange() {
        return is_exchange;
    }

    public void setIs_exchange(boolean is_exchange) {
        this.is_exchange = is_exchange;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
