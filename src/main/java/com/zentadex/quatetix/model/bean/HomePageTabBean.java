/*
 * Maps a tab_index number and a tab_item list onto public fields, where each tab item is a
 * TabItemDTO of eight strings. Every field is public and also has a getter and setter, so callers
 * can use either with the same effect.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageTabBean {

        /**
         * A boxed Integer, so it is null when nothing fills it. Assigning getTabIndex() to an int
         * in that case throws a NullPointerException on unboxing.
         */
        @SerializedName("tab_index")
        public Integer tabIndex;
        /**
         * getTabItem returns this same list, so edits made through it change the bean; setTabItem
         * replaces the reference without copying.
         */
        @SerializedName("tab_item")
        public List<TabItemDTO> tabItem;

        public Integer getTabIndex() {
                return tabIndex;
        }

        public List<TabItemDTO> getTabItem() {
                return tabItem;
        }

        public void setTabIndex(Integer tabIndex) {
                this.tabIndex = tabIndex;
        }

        public void setTabItem(List<TabItemDTO> tabItem) {
                this.tabItem = tabItem;
        }

        /**
         * Static nested, so an instance needs no enclosing HomePageTabBean and can be created on
         * its own.
         */
        public static class TabItemDTO {

                /**
                 * Every value, id included, is kept as a String, so callers must parse any number
                 * themselves.
                 */
                @SerializedName("bg_img")
                public String bgImg;
                @SerializedName("code")
                public String code;
                @SerializedName("config")
                public String config;
                @SerializedName("id")
                public String id;
                @SerializedName("platform")
                public String platform;
                @SerializedName("redirect")
                public String redirect;
                @SerializedName("title")
                public String title;
                @SerializedName("type")
                public String type;

                public String getBgImg() {
                        return bgImg;
                }

                public String getCode() {
                        return code;
                }

                public String getConfig() {
                        return config;
                }

                public String getId() {
                        return id;
                }

                public String getPlatform() {
                        return platform;
                }

                public String getRedirect() {
                        return redirect;
                }

                public String getTitle() {
                        return title;
                }

                public String getType() {
                        return type;
                }

                public void setBgImg(String bgImg) {
                        this.bgImg = bgImg;
                }

                public void setCode(String code) {
                        this.code = code;
                }

                public void setConfig(String config) {
                        this.config = config;
                }

                public void setId(String id) {
                        this.id = id;
                }

                public void setPlatform(String platform) {
                        this.platform = platform;
                }

                public void setRedirect(String redirect) {
                        this.redirect = redirect;
                }

                public void setTitle(String title) {
                        this.title = title;
                }

                public void setType(String type) {
                        this.type = type;
                }
        }
}
