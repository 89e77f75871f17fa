/*
 * Holds a title, v_user, content, review, the counts pic_num, reply_num and visit_num kept as
 * text, two booleans and the string array imgs. Every field goes through plain accessors that
 * store values as given.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Shequ implements Serializable {
    private String title;
    private String v_user;
    private String content;
    /**
     * pic_num, reply_num and visit_num are text. Nothing checks that pic_num matches imgs.length.
     */
    private String pic_num;
    private String reply_num;
    private String visit_num;
    /**
     * is_top and is_new are primitives and read false unless set. Their accessors are
     * isIs_top/setIs_top and isIs_new/setIs_new.
     */
    private boolean is_top;
    /**
     * The array is kept by reference: setImgs stores the caller's array and getImgs returns that
     * same array.
     */
    private String[] imgs;
    private boolean is_new;
    private String review;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getV_user() {
        return v_user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic_num() {
        return pic_num;
    }

    public void setPic_num(String pic_num) {
        this.pic_num = pic_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getVisit_num() {
        return visit_num;
    }

    public void setVisit_num(String visit_num) {
        this.visit_num = visit_num;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public String[] getImgs() {
        return imgs;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }
}
