/*
 * Pairs a tab's text label with the list of BookBean items shown under it. items stays null until
 * set.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class ChannelRankTabBean {

    private String text;
    private List<BookBean> items;//这里衔接使用了BookBean

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<BookBean> getItems() {
        return items;
    }

    public void setItems(List<BookBean> items) {
        this.items = items;
    }

}
