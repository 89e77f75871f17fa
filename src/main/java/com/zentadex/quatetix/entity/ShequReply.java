/*
 * Holds one first-level reply: its author strings, content, an img_url array, floor_num and
 * zan_num as text, two flags and an embedded list of ShequtwoReply entries. ShequDetailBody holds
 * a list of these objects. replytwo_count is stored separately from replytwo_list, so nothing here
 * keeps the two in step.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class ShequReply implements Serializable {
    private String v_user;
    private String time;
    private String content;
    private String user_avatar;
    /**
     * This is a primitive boolean that defaults to false. Its accessors isIs_can_manage_reply_one
     * and setIs_can_manage_reply_one give the bean property is_can_manage_reply_one.
     */
    private boolean is_can_manage_reply_one;
    private String[] img_url;
    private String user;
    /**
     * ShequtwoReply has a replyone field of the same name and type. Nothing here checks that the
     * entries in replytwo_list share this value.
     */
    private String replyone;
    /**
     * floor_num is text, so sorting by it compares strings unless it is parsed first. For example,
     * "10" sorts before "9" as text because '1' comes before '9'.
     */
    private String floor_num;
    private String replytwo_count;
    private boolean is_host;
    /**
     * The list is stored by reference and is null until set. Check it for null before iterating,
     * even when replytwo_count is nonzero.
     */
    private List<ShequtwoReply> replytwo_list;
    private String zan_num;

    public String getV_user() {
        return v_user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public boolean isIs_can_manage_reply_one() {
        return is_can_manage_reply_one;
    }

    public void setIs_can_manage_reply_one(boolean is_can_manage_reply_one) {
        this.is_can_manage_reply_one = is_can_manage_reply_one;
    }

    public String[] getImg_url() {
        return img_url;
    }

    public void setImg_url(String[] img_url) {
        this.img_url = img_url;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getReplyone() {
        return replyone;
    }

    public void setReplyone(String replyone) {
        this.replyone = replyone;
    }

    public String getFloor_num() {
        return floor_num;
    }

    public void setFloor_num(String floor_num) {
        this.floor_num = floor_num;
    }

    public String getReplytwo_count() {
        return replytwo_count;
    }

    public void setReplytwo_count(String replytwo_count) {
        this.replytwo_count = replytwo_count;
    }

    public boolean isIs_host() {
        return is_host;
    }

    public void setIs_host(boolean is_host) {
        this.is_host = is_host;
    }

    public List<ShequtwoReply> getReplytwo_list() {
        return replytwo_list;
    }

    public void setReplytwo_list(List<ShequtwoReply> replytwo_list) {
        this.replytwo_list = replytwo_list;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }
}
