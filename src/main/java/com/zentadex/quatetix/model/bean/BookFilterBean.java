/*
 * Describes filter groups for the category list. Within a group, only an option's selected flag
 * can be changed, so the list can mark the user's picks while names and codes stay as received.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * One filter group of the category list: its name, the request parameter (type) and its options.
 */
public class BookFilterBean {
    private String name;
    private String type;
    private List<DataBean> data;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;
        /**
         * Defaults to false until setSelected marks the option.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
