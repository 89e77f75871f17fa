/*
 * Data for a listen-book channel: a list of banners and three separate ListenBookBean lists for
 * daily recommendations, editor recommendations and hot books. Fields keep snake_case names and
 * carry no serialization annotations. Each list starts null and stays null until its setter is
 * called, so callers must check before iterating.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class ListenBookChannelBean {

    private List<BannersBean> banners;

    private List<ListenBookBean> daily_recommends;
    private List<ListenBookBean> editor_recommends;
    private List<ListenBookBean> hot_books;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public List<ListenBookBean> getDaily_recommends() {
        return daily_recommends;
    }

    public void setDaily_recommends(List<ListenBookBean> daily_recommends) {
        this.daily_recommends = daily_recommends;
    }

    public List<ListenBookBean> getEditor_recommends() {
        return editor_recommends;
    }

    public void setEditor_recommends(List<ListenBookBean> editor_recommends) {
        this.editor_recommends = editor_recommends;
    }

    public List<ListenBookBean> getHot_books() {
        return hot_books;
    }

    public void setHot_books(List<ListenBookBean> hot_books) {
        this.hot_books = hot_books;
    }

    /**
     * One banner entry that pairs a uri with an image url. Both are plain strings, and nothing
     * here checks their format.
     */
    public static class BannersBean {
        private String uri;
        private String img_url;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

}
