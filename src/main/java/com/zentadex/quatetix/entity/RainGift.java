/*
 * Holds six strings, each read and written through its own public getter and setter with no
 * checks, so any field is null until set and a setter may store null. Under JavaBeans naming,
 * getCreate_at and setCreate_at form the property create_at, keeping the underscore of the field.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class RainGift implements Serializable {
    private String name;
    private String create_at;
    private String intro;
    private String img;
    private String czq_status;
    private String act_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCzq_status() {
        return czq_status;
    }

    public void setCzq_status(String czq_status) {
        this.czq_status = czq_status;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }
}
