/*
 * Holds one post's full detail: author strings, a title, content in both plain and html_content
 * forms, visit_num and replys_num as text, two flags, an img_url array and the first-level
 * ShequReply list. ShequDetailInfo carries this object as its body beside a ListHeader. Each
 * ShequReply in turn carries its own ShequtwoReply list, which forms a tree of post, reply and
 * second-level reply.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class ShequDetailBody implements Serializable {
    private String user;
    private String v_user;
    private String title;
    private String content;
    private String time;
    private String visit_num;
    /**
     * replys_num is text, and nothing here ties it to replys.size().
     */
    private String replys_num;
    private String user_avatar;
    private boolean is_top;
    /**
     * This is a primitive boolean, false unless set, so an absent value reads the same as an
     * explicit false.
     */
    private boolean is_can_manage_review;
    /**
     * html_content is a separate field from content. Setting one does not update the other, so
     * whoever builds this object must keep the two consistent.
     */
    private String html_content;
    /**
     * The array is stored by reference, so getImg_url returns the caller's own array.
     */
    private String[] img_url;
    private List<ShequReply> replys;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getV_user() {
        return v_user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVisit_num() {
        return visit_num;
    }

    public void setVisit_num(String visit_num) {
        this.visit_num = visit_num;
    }

    public String getReplys_num() {
        return replys_num;
    }

    public void setReplys_num(String replys_num) {
        this.replys_num = replys_num;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public boolean isIs_can_manage_review() {
        return is_can_manage_review;
    }

    public void setIs_can_manage_review(boolean is_can_manage_review) {
        this.is_can_manage_review = is_can_manage_review;
    }

    public String getHtml_content() {
        return html_content;
    }

    public void setHtml_content(String html_content) {
        this.html_content = html_content;
    }

    public String[] getImg_url() {
        return img_url;
    }

    public void setImg_url(String[] img_url) {
        this.img_url = img_url;
    }

    public List<ShequReply> getReplys() {
        return replys;
    }

    public void setReplys(List<ShequReply> replys) {
        this.replys = replys;
    }
}
