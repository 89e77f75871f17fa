/*
 * Describes a book's catalog: the viewing user and their role, a volume count, two loosely typed
 * fields, and a list of CatalogBean volumes. Each volume carries its own list of ChapterListBean
 * chapters. Data nests from body to volume to chapter, and no method here walks or totals that
 * tree.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class CatalogBodyBean {

    private String author;
    private String role;
    private String user;
    /**
     * Stored separately from catalog, so it is not recomputed from catalog.size() and can differ
     * from it.
     */
    private int volumn_count;
    /**
     * follow_book and baogeng are typed Object and accept any value, so readers must test the
     * runtime type before use.
     */
    private Object follow_book;
    /**
     * A String, not a boolean, so any check against it compares text.
     */
    private String isSuper;
    private Object baogeng;
    private List<CatalogBean> catalog;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getVolumn_count() {
        return volumn_count;
    }

    public void setVolumn_count(int volumn_count) {
        this.volumn_count = volumn_count;
    }

    public Object getFollow_book() {
        return follow_book;
    }

    public void setFollow_book(Object follow_book) {
        this.follow_book = follow_book;
    }

    public String getIsSuper() {
        return isSuper;
    }

    public void setIsSuper(String isSuper) {
        this.isSuper = isSuper;
    }

    public Object getBaogeng() {
        return baogeng;
    }

    public void setBaogeng(Object baogeng) {
        this.baogeng = baogeng;
    }

    public List<CatalogBean> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<CatalogBean> catalog) {
        this.catalog = catalog;
    }

    /**
     * One volume. chapter_count and volumn_size are plain ints kept apart from the chapters list,
     * so nothing ties them to chapters.size().
     */
    public static class CatalogBean {

        /**
         * An int rather than a boolean, and this class gives no meaning to its values.
         */
        private int isvip;
        private String volumn;
        private int chapter_count;
        private String v_volumn;
        private int volumn_size;
        private List<ChapterListBean> chapters;

        public int getIsvip() {
            return isvip;
        }

        public void setIsvip(int isvip) {
            this.isvip = isvip;
        }

        public String getVolumn() {
            return volumn;
        }

        public void setVolumn(String volumn) {
            this.volumn = volumn;
        }

        public int getChapter_count() {
            return chapter_count;
        }

        public void setChapter_count(int chapter_count) {
            this.chapter_count = chapter_count;
        }

        public String getV_volumn() {
            return v_volumn;
        }

        public void setV_volumn(String v_volumn) {
            this.v_volumn = v_volumn;
        }

        public int getVolumn_size() {
            return volumn_size;
        }

        public void setVolumn_size(int volumn_size) {
            this.volumn_size = volumn_size;
        }

        public List<ChapterListBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChapterListBean> chapters) {
            this.chapters = chapters;
        }
    }
}
