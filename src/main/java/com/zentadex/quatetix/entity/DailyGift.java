/*
 * Holds the text attributes of one daily gift entry (name, intro, image URL, bean, rule and id),
 * each a String that stays null until set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class DailyGift implements Serializable {
    private String name;
    private String intro;
    private String img_url;
    /**
     * Stored as text; a caller that compares or adds this value must parse it and deal with null.
     */
    private String bean;
    private String rule;
    /**
     * Also a String, so ids must be compared with equals rather than ==.
     */
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
