/*
 * A serializable record whose fields are read and written only through plain accessors that store
 * values as given, with no checks. Booleans default to false and ints to 0 until set; strings, the
 * content_img array and the reply_top3 list of Reply default to null. Count-like values such as
 * reply_count and zan_count are strings, so callers must parse them before doing arithmetic.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class Review implements Serializable {
    /**
     * This is a primitive boolean, so it reads false when never set. Under JavaBeans naming,
     * isIs_ban and setIs_ban give the property is_ban.
     */
    private boolean is_ban;
    private String review;
    private String order;
    private String v_user;
    private String create_time;
    /**
     * sign_level, level and pay_level are ints that default to 0 and accept any value, including
     * negatives. Nothing here bounds them.
     */
    private int sign_level;
    private int level;
    private String img_url;
    /**
     * is_bronze and is_activity_top are Strings, even though is_ban and is_member use the same is_
     * prefix for booleans. Test them by comparing their text.
     */
    private String is_bronze;
    private String is_activity_top;
    private String v_guild;
    private String content;
    /**
     * This count is kept as text, and nothing here ties it to the size of reply_top3.
     */
    private String reply_count;
    private boolean is_member;
    private String member_type;
    /**
     * The array is stored by reference. setContent_img keeps the caller's array and getContent_img
     * hands back that same array, so edits made through either side are shared.
     */
    private String[] content_img;
    /**
     * Holds whatever list of Reply is set, of any length. The 3 in the name is not enforced.
     */
    private List<Reply> reply_top3;
    private int pay_level;
    private String user;
    private String renshe_status;
    /**
     * This is another count kept as text, and it is null until set.
     */
    private String zan_count;

    public boolean isIs_ban() {
        return is_ban;
    }

    public void setIs_ban(boolean is_ban) {
        this.is_ban = is_ban;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getV_user() {
        return v_user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getSign_level() {
        return sign_level;
    }

    public void setSign_level(int sign_level) {
        this.sign_level = sign_level;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getIs_bronze() {
        return is_bronze;
    }

    public void setIs_bronze(String is_bronze) {
        this.is_bronze = is_bronze;
    }

    public String getIs_activity_top() {
        return is_activity_top;
    }

    public void setIs_activity_top(String is_activity_top) {
        this.is_activity_top = is_activity_top;
    }

    public String getV_guild() {
        return v_guild;
    }

    public void setV_guild(String v_guild) {
        this.v_guild = v_guild;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public String[] getContent_img() {
        return content_img;
    }

    public void setContent_img(String[] content_img) {
        this.content_img = content_img;
    }

    public List<Reply> getReply_top3() {
        return reply_top3;
    }

    public void setReply_top3(List<Reply> reply_top3) {
        this.reply_top3 = reply_top3;
    }

    public int getPay_level() {
        return pay_level;
    }

    public void setPay_level(int pay_level) {
        this.pay_level = pay_level;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getRenshe_status() {
        return renshe_status;
    }

    public void setRenshe_status(String renshe_status) {
        this.renshe_status = renshe_status;
    }

    public String getZan_count() {
        return zan_count;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }
}
