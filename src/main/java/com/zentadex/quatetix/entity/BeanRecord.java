/*
 * One entry of a bean record list: its type, its creation time and its bean amount, all kept as
 * strings as fastjson reads them by key name.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class BeanRecord implements Serializable {
    private String type;
    private String create_at;
    private String bean;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }
}
