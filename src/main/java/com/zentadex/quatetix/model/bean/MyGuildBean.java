/*
 * Holds a guild summary in a flat mutable holder. It reuses many of GuildDetailBean's field names
 * and adds img, is_chairman and kubi_account. GuildService.getMyGuilds returns a list of these.
 * Every accessor just reads or writes one field, with no validation.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class MyGuildBean  {

    private String guild;
    private String v_guild;
    private String book;
    private String v_book;
    private String member_count;
    private String total_card_number;
    private String left_card_number;
    /**
     * count is an int and defaults to 0, while member_count and the card numbers are Strings that
     * need parsing before any arithmetic.
     */
    private int count;
    private String create_at;
    /**
     * img is a single String, separate from the res_guile_img list; setting one does not fill the
     * other.
     */
    private String img;
    private String intro;
    /**
     * is_chairman is an int, unlike the boolean role in GuildDetailBean, so a caller must compare
     * it to a specific number, and this class defines no constants for those values.
     */
    private int is_chairman;
    private String rank_url;
    private String kubi_account;
    private String level;
    private String member_user;
    /**
     * The list is stored and returned by reference and is null until set.
     */
    private List<String> res_guile_img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGuild() {
        return guild;
    }

    public void setGuild(String guild) {
        this.guild = guild;
    }

    public String getV_guild() {
        return v_guild;
    }

    public void setV_guild(String v_guild) {
        this.v_guild = v_guild;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getV_book() {
        return v_book;
    }

    public void setV_book(String v_book) {
        this.v_book = v_book;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getKubi_account() {
        return kubi_account;
    }

    public void setKubi_account(String kubi_account) {
        this.kubi_account = kubi_account;
    }

    public String getLeft_card_number() {
        return left_card_number;
    }

    public void setLeft_card_number(String left_card_number) {
        this.left_card_number = left_card_number;
    }

    public String getTotal_card_number() {
        return total_card_number;
    }

    public void setTotal_card_number(String total_card_number) {
        this.total_card_number = total_card_number;
    }

    /**
     * Returns 0 when never set, so an absent value cannot be told apart from an explicit 0.
     */
    public int getIs_chairman() {
        return is_chairman;
    }

    public void setIs_chairman(int is_chairman) {
        this.is_chairman = is_chairman;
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

    public List<String> getRes_guile_img() {
        return res_guile_img;
    }

    public void setRes_guile_img(List<String> res_guile_img) {
        this.res_guile_img = res_guile_img;
    }
}
