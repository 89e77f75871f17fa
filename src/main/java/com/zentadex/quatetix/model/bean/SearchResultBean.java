/*
 * Represents a search result: one SearchBannerBean and a list of BookBean results.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class SearchResultBean {

    /**
     * Null until setBanner is called; nothing here requires a banner to be present.
     */
    private SearchBannerBean banner;

    private List<BookBean> list;

    public SearchBannerBean getBanner() {
        return banner;
    }

    public void setBanner(SearchBannerBean banner) {
        this.banner = banner;
    }

    public List<BookBean> getList() {
        return list;
    }

    public void setList(List<BookBean> list) {
        this.list = list;
    }

}
