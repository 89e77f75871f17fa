package com.zentadex.quatetix.model.bean;

/**
 * A channel navigation button: icon, text and the uri it opens.
 */
public class ChannelNavigationBean {
    private String text;
    private String action;
    public String icon;

    public String getText() {
        return text;
    }

    public String getAction() {
        return action;
    }
}
