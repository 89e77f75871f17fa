/*
 * Groups four lists for one page. Two use holder classes nested here and two use other bean
 * classes. Any list stays null, not empty, when unfilled.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * The older Look page: banners, chain entries, tags and book sections.
 */
public class LookBean {
    private List<BannerBean> banners;
    private List<ChainBean> chain;
    private List<TagsBean> tags;
    /**
     * Holds BookSectionBean sections under the plain name list.
     */
    private List<BookSectionBean> list;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<ChainBean> getChain() {
        return chain;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public List<BookSectionBean> getList() {
        return list;
    }

    public static class ChainBean {
        private String title;
        private String uri;

        public String getTitle() {
            return title;
        }

        public String getUri() {
            return uri;
        }
    }

    /**
     * A string code kept beside the display tag_name; nothing here restricts its values.
     */
    public static class TagsBean {
        private String tag_name;
        private String code;

        public String getTag_name() {
            return tag_name;
        }

        public String getCode() {
            return code;
        }
    }
}
