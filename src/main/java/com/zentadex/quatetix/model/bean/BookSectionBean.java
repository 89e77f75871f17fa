package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * A section of books (home, rankings): title, view type, books, footer buttons and the ranking labels.
 */
public class BookSectionBean {
    private String title;
    private String view_type;
    private String icon;
    private String action_url;
    private boolean has_more;
    private List<BookBean> list;
    private List<BookSectionBean> footer_buttons;
    private List<MultiParamsBean> multi_labels;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getView_type() {
        return view_type;
    }

    public String getIcon() {
        return icon;
    }

    public String getAction_url() {
        return action_url;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public List<BookBean> getList() {
        return list;
    }

    public List<BookSectionBean> getFooter_buttons() {
        return footer_buttons;
    }

    public List<MultiParamsBean> getMulti_labels() {
        return multi_labels;
    }

    public void setMulti_labels(List<MultiParamsBean> multi_labels) {
        this.multi_labels = multi_labels;
    }

    public static class MultiParamsBean {
        private String title;
        private String data_type;

        public MultiParamsBean(String title, String data_type) {
            this.title = title;
            this.data_type = data_type;
        }

        public String getTitle() {
            return title;
        }

        public String getData_type() {
            return data_type;
        }
    }
}
