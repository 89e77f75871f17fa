/*
 * Holds one guild record in twenty fields: eighteen Strings and two String lists, res_guile_img
 * and member. Values such as member_count, count and rank arrive and leave as text, so callers
 * parse them themselves. Both lists are returned as the stored references, so changes made through
 * a getter reach this object. The accessors only read and write; no field is derived from another.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class Guild implements Serializable {
    private String v_guild;
    /**
     * member_count and count are separate text values, and nothing here keeps them in step, so
     * they can disagree.
     */
    private String member_count;
    private String count;
    private String intro;
    /**
     * A single image string, distinct from img_url, img_key and the res_guile_img list; this class
     * does not relate them.
     */
    private String img;
    private List<String> res_guile_img;
    private String guild;
    private String book;
    private String rank_url;
    private String member_user;
    /**
     * A String, not a boolean, so a check must compare its text; null here means it was never set.
     */
    private String is_chairman;
    private String v_book;
    private String kubi_account;
    private String img_url;
    private String img_key;
    private String v_user;
    private String create_at;
    /**
     * Rank is text, so sorting guilds by it needs parsing; as strings, "10" sorts before "9".
     */
    private String rank;
    private String user_status;
    /**
     * member holds plain strings and member_count is separate text, so member.size() and
     * member_count can differ.
     */
    private List<String> member;

    public String getV_guild() {
        return v_guild;
    }

    public void setV_guild(String v_guild) {
        this.v_guild = v_guild;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getRes_guile_img() {
        return res_guile_img;
    }

    public void setRes_guile_img(List<String> res_guile_img) {
        this.res_guile_img = res_guile_img;
    }

    public String getGuild() {
        return guild;
    }

    public void setGuild(String guild) {
        this.guild = guild;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getRank_url() {
        return rank_url;
    }

    public void setRank_url(String rank_url) {
        this.rank_url = rank_url;
    }

    public String getMember_user() {
        return member_user;
    }

    public void setMember_user(String member_user) {
        this.member_user = member_user;
    }

    public String getIs_chairman() {
        return is_chairman;
    }

    public void setIs_chairman(String is_chairman) {
        this.is_chairman = is_chairman;
    }

    public String getV_book() {
        return v_book;
    }

    public void setV_book(String v_book) {
        this.v_book = v_book;
    }

    public String getKubi_account() {
        return kubi_account;
    }

    public void setKubi_account(String kubi_account) {
        this.kubi_account = kubi_account;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_key() {
        return img_key;
    }

    public void setImg_key(String img_key) {
        this.img_key = img_key;
    }

    public String getV_user() {
        return v_user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public List<String> getMember() {
        return member;
    }

    public void setMember(List<String> member) {
        this.member = member;
    }
}
