/*
 * Holds one user's account fields, every one a string, behind plain getters and setters. The same
 * type serves several replies: Userinfo carries one as the signed-in profile, and UserListInfo
 * carries a list. BalanceCallback parses a bare balance object into it, so in that case only
 * amount and bean are filled and the other fields stay null.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * A string, not a boolean. Nothing here parses it, so each caller decides which values count
     * as a member.
     */
    private String is_member;
    /**
     * BalanceCallback reads this and amount straight into text views, so whatever string the
     * server sends is shown as it is.
     */
    private String bean;
    /**
     * Shown unformatted, as bean is; no number parsing happens in this type.
     */
    private String amount;
    private String user;
    private String v_user;
    private String img_url;
    private String avatar;
    private String mobile;
    private String im;
    private String name_status;
    private String avatar_status;
    private String is_author;
    /**
     * Also a string; no date or time parsing is done here.
     */
    private String vip_time;
    private String new_task;

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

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

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getName_status() {
        return name_status;
    }

    public void setName_status(String name_status) {
        this.name_status = name_status;
    }

    public String getAvatar_status() {
        return avatar_status;
    }

    public void setAvatar_status(String avatar_status) {
        this.avatar_status = avatar_status;
    }

    public String getIs_author() {
        return is_author;
    }

    public void setIs_author(String is_author) {
        this.is_author = is_author;
    }

    public String getVip_time() {
        return vip_time;
    }

    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }

    public String getNew_task() {
        return new_task;
    }

    public void setNew_task(String new_task) {
        this.new_task = new_task;
    }
}
