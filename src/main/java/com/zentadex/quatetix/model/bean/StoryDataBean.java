/*
 * Holds a list of BookBean collections, one BannerBean and a total count, with plain getters and
 * setters for each.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class StoryDataBean {
    private List<BookBean> collections;

    private BannerBean tips_banner;

    /**
     * This is a primitive int, so an absent value reads as 0 rather than null.
     */
    private int total_count;

    public List<BookBean> getCollections() {
        return collections;
    }

    public BannerBean getTips_banner() {
        return tips_banner;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setCollections(List<BookBean> collections) {
        this.collections = collections;
    }

    public void setTips_banner(BannerBean tips_banner) {
        this.tips_banner = tips_banner;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
