/*
 * Holds payment prompt settings: a list of PayOption choices, a banner image and link, button and
 * membership images, a name, two int values marking a point in the book, and a timeout. The ints
 * default to 0, and the strings and the list default to null, when unset.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class PayReminder implements Serializable {
    private List<PayOption> options;
    private String banner_img;
    private String banner_url;
    private String button_img;
    private String buy_member_img;
    private String name;
    private int since_size;//购买单价＜１０牛的章节，购买全书菜单内的节点，比如，后续全订还有3章１牛/章的vip需要解锁
    /**
     * Read together with since_size. As an int it reads 0 when unset, and that cannot be told
     * apart from a real 0.
     */
    private int since_chapter_order;
    /**
     * For example, 5000 here means five seconds. An unset field reads as 0.
     */
    private int timeout;//支付页面对接口超时时间，单位毫秒

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getButton_img() {
        return button_img;
    }

    public void setButton_img(String button_img) {
        this.button_img = button_img;
    }

    public String getBuy_member_img() {
        return buy_member_img;
    }

    public void setBuy_member_img(String buy_member_img) {
        this.buy_member_img = buy_member_img;
    }

    public void setName(String name) {this.name = name;}

    public String getName() {return name;}

    public void setOptions(List<PayOption> options) {this.options = options;}

    public List<PayOption> getOptions() {return options;}


    public int getSince_size() {
        return since_size;
    }

    public void setSince_size(int since_size) {
        this.since_size = since_size;
    }

    public int getSince_chapter_order() {
        return since_chapter_order;
    }

    public void setSince_chapter_order(int since_chapter_order) {
        this.since_chapter_order = since_chapter_order;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
