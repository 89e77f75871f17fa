/*
 * Carries the settings of one author's work as text fields, four boolean flags and two int values,
 * each returned by its getter. Only apply_cover_status has a setter, so it is the one value
 * callers can change through this class. Nothing here assigns the other fields, so they stay null,
 * false or 0 unless set from outside the class.
 */
package com.zentadex.quatetix.model.bean;

/**
 * An author's work as the work settings show it.
 */
public class WorkDetailBean {
    private String v_book;
    private String cover_url;
    private String intro;
    private String class_a;
    private String category;
    private String tags;
    private String typeTag;
    private String mainCharacter;
    private String role;
    private String plot;
    private boolean is_finish;
    private boolean is_sign;
    private boolean is_public;
    private boolean is_public_approving;
    private int apply_cover_status;
    private int apply_order_id;

    public String getV_book() {
        return v_book;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getIntro() {
        return intro;
    }

    public String getClass_a() {
        return class_a;
    }

    public String getCategory() {
        return category;
    }

    public String getTags() {
        return tags;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public String getMainCharacter() {
        return mainCharacter;
    }

    public String getRole() {
        return role;
    }

    public String getPlot() {
        return plot;
    }

    public boolean isIs_finish() {
        return is_finish;
    }

    public boolean isIs_sign() {
        return is_sign;
    }

    public boolean isIs_public() {
        return is_public;
    }

    public boolean isIs_public_approving() {
        return is_public_approving;
    }

    public int getApply_cover_status() {
        return apply_cover_status;
    }

    /**
     * The only mutator in the class. It replaces the stored status with no range check, so any int
     * is accepted, including 0, which an unset field already holds.
     */
    public void setApply_cover_status(int apply_cover_status) {
        this.apply_cover_status = apply_cover_status;
    }

    public int getApply_order_id() {
        return apply_order_id;
    }
}
