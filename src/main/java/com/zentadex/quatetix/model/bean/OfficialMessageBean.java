/*
 * Wraps a list of nested entries of six strings each, together with one long value, newest.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * The official messages and the time of the newest one.
 */
public class OfficialMessageBean {
    /**
     * A long that defaults to 0 when unfilled. It is separate from each entry's create_at, which
     * is text.
     */
    private long newest;
    private List<OfficlasBean> officlas;

    public long getNewest() {
        return newest;
    }

    /**
     * Null rather than empty when unfilled.
     */
    public List<OfficlasBean> getOfficlas() {
        return officlas;
    }

    public static class OfficlasBean {
        private String type;
        private String title;
        private String memo;
        private String pic;
        private String url;
        private String create_at;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getMemo() {
            return memo;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
