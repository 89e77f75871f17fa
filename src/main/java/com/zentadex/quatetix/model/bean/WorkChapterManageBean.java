/*
 * Groups a catalog of WorkChapterBean entries with role, public_size and super_a strings, exposed
 * only through getters and setters.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class WorkChapterManageBean {

    private String role;
    private String public_size;
    private String super_a;
    /**
     * Holds the list reference exactly as given, and it stays null until set.
     */
    private List<WorkChapterBean> catalog;

    public List<WorkChapterBean> getCatalog() {
        return catalog;
    }

    public String getPublic_size() {
        return public_size;
    }

    public String getRole() {
        return role;
    }

    public String getSuper_a() {
        return super_a;
    }

    public void setCatalog(List<WorkChapterBean> catalog) {
        this.catalog = catalog;
    }

    public void setPublic_size(String public_size) {
        this.public_size = public_size;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSuper_a(String super_a) {
        this.super_a = super_a;
    }
}
