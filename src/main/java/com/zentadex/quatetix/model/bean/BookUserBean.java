/*
 * Holds one user's state for a book: text fields such as author and role, numeric counters for
 * fans value, sign streak, activity progress and level, a set of boolean display flags, and three
 * ad configurations held as untyped maps. It only stores values, and no method reads one field to
 * set another. Fields never set keep Java defaults, so flags read false, counters 0, and strings
 * and maps null.
 */
package com.zentadex.quatetix.model.bean;

import java.util.Map;

public class BookUserBean {
    /**
     * zhushou1 is a String while zhushou2 is an int, so the two are not interchangeable.
     */
    private String zhushou1;
    private int zhushou2;
    private String author;
    private String role;
    private String superRole;
    private int fans_value;
    private int continue_sign;
    private int progress_activity;
    /**
     * The five flags from is_user_rate_book through is_show_read_box are plain booleans, so an
     * absent value cannot be told apart from false.
     */
    private boolean is_user_rate_book;
    private boolean is_show_receive_member_reminder;
    private boolean is_show_read_end_ad;
    private boolean is_show_read_middle_ad;
    private boolean is_show_read_box;
    private int level;
    /**
     * Also a primitive boolean, so an unknown sign state reads the same as not signed.
     */
    private boolean sign_status;
    private int zhuishu;
    /**
     * Ad settings are Map<String, Object>. Values come back as Object, so readers must check and
     * cast each entry and handle a null map.
     */
    private Map<String,Object> read_pop_ad;
    private Map<String,Object> read_middle_ad;
    private Map<String,Object> read_bottom_ad;


    public String getZhushou1() {
        return zhushou1;
    }

    public void setZhushou1(String zhushou1) {
        this.zhushou1 = zhushou1;
    }

    public int getZhushou2() {
        return zhushou2;
    }

    public void setZhushou2(int zhushou2) {
        this.zhushou2 = zhushou2;
    }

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

    public String getSuperRole() {
        return superRole;
    }

    public void setSuperRole(String superRole) {
        this.superRole = superRole;
    }

    public int getFans_value() {
        return fans_value;
    }

    public void setFans_value(int fans_value) {
        this.fans_value = fans_value;
    }

    public int getContinue_sign() {
        return continue_sign;
    }

    public void setContinue_sign(int continue_sign) {
        this.continue_sign = continue_sign;
    }

    /**
     * Boolean getters follow the bean pattern of prefixing is to the field name, hence the doubled
     * isIs_ names.
     */
    public boolean isIs_user_rate_book() {
        return is_user_rate_book;
    }

    public void setIs_user_rate_book(boolean is_user_rate_book) {
        this.is_user_rate_book = is_user_rate_book;
    }

    public boolean isIs_show_receive_member_reminder() {
        return is_show_receive_member_reminder;
    }

    public void setIs_show_receive_member_reminder(boolean is_show_receive_member_reminder) {
        this.is_show_receive_member_reminder = is_show_receive_member_reminder;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSign_status() {
        return sign_status;
    }

    public void setSign_status(boolean sign_status) {
        this.sign_status = sign_status;
    }

    public int getZhuishu() {
        return zhuishu;
    }

    public void setZhuishu(int zhuishu) {
        this.zhuishu = zhuishu;
    }

    public int getProgress_activity() {
        return progress_activity;
    }

    public void setProgress_activity(int progress_activity) {
        this.progress_activity = progress_activity;
    }

    public boolean isIs_show_read_end_ad() {
        return is_show_read_end_ad;
    }

    public void setIs_show_read_end_ad(boolean is_show_read_end_ad) {
        this.is_show_read_end_ad = is_show_read_end_ad;
    }

    public boolean isIs_show_read_middle_ad() {
        return is_show_read_middle_ad;
    }

    public void setIs_show_read_middle_ad(boolean is_show_read_middle_ad) {
        this.is_show_read_middle_ad = is_show_read_middle_ad;
    }

    public boolean isIs_show_read_box() {
        return is_show_read_box;
    }

    public void setIs_show_read_box(boolean is_show_read_box) {
        this.is_show_read_box = is_show_read_box;
    }

    /**
     * Returns the stored map itself, so any change a caller makes to it is seen by every other
     * holder of this bean.
     */
    public Map<String, Object> getRead_pop_ad() {
        return read_pop_ad;
    }

    public void setRead_pop_ad(Map<String, Object> read_pop_ad) {
        this.read_pop_ad = read_pop_ad;
    }

    public Map<String, Object> getRead_middle_ad() {
        return read_middle_ad;
    }

    public void setRead_middle_ad(Map<String, Object> read_middle_ad) {
        this.read_middle_ad = read_middle_ad;
    }

    public Map<String, Object> getRead_bottom_ad() {
        return read_bottom_ad;
    }

    public void setRead_bottom_ad(Map<String, Object> read_bottom_ad) {
        this.read_bottom_ad = read_bottom_ad;
    }
}
