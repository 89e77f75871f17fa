package com.zentadex.quatetix.model.bean;

/**
 * A text recommendation link at a chapter end (possibly an ad).
 */
public class BookRecommendTextBean {
    private String title;
    private String uri;
    private boolean is_ad;

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public boolean isIs_ad() {
        return is_ad;
    }
}
