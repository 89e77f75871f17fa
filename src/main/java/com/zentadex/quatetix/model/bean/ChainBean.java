/*
 * Holds one link entry: a title, a uri, an action string and an is_ad flag that stays false when
 * never set. Nothing here validates the uri or acts on it.
 */
package com.zentadex.quatetix.model.bean;

public class ChainBean {

    private boolean is_ad;
    private String action;
    private String title;
    private String uri;

    public boolean isIs_ad() {
        return is_ad;
    }

    public void setIs_ad(boolean is_ad) {
        this.is_ad = is_ad;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
