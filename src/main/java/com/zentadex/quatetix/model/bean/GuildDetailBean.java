/*
 * Gathers one guild's details in a single mutable holder: identifiers, text and numeric-looking
 * values as Strings, an int count, two boolean flags and three String lists. The accessors only
 * read or write a field, with no validation or conversion. Unset references are therefore null,
 * the int is 0 and the booleans are false. GuildService.getGuildDetail declares this type as the
 * payload of its response.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class GuildDetailBean {

    /**
     * guild, user and book each have a v_ prefixed counterpart (v_guild, v_user, v_book). Both
     * members of each pair are stored as given, and neither is derived from the other.
     */
    private String guild;
    private String v_guild;
    private String user;
    private String v_user;
    private String book;
    private String v_book;
    private String intro;
    /**
     * bank_name, name and bank_account are stored exactly as given, with no masking or formatting,
     * so anything that logs or displays this bean shows them unchanged.
     */
    private String bank_name;
    private String name;
    private String bank_account;
    private String status;
    /**
     * The timestamps are Strings, so no format is enforced, and comparing or sorting them needs
     * parsing first.
     */
    private String create_at;
    private String modify_at;
    /**
     * Nothing here links left_card_number to total_card_number or card_number, so any arithmetic
     * between them falls to the caller, who must parse each one first.
     */
    private String total_card_number;
    private String card_number;
    private String left_card_number;
    private String img_key;
    private String timestamp;
    private String level;
    /**
     * member_count is text while count below is an int; the two are set separately and need not
     * agree.
     */
    private String member_count;
    private int count;
    private String user_status;
    /**
     * Primitive booleans cannot be null, so a missing value reads as false and cannot be told
     * apart from an explicit false.
     */
    private boolean role;
    private boolean is_exit;
    private String rank;
    private String rank_url;
    private String member_user;
    /**
     * members and member are separate lists with no link between them; setting one leaves the
     * other untouched.
     */
    private List<String> members;
    private List<String> member;
    private List<String> res_guile_img;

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getModify_at() {
        return modify_at;
    }

    public void setModify_at(String modify_at) {
        this.modify_at = modify_at;
    }

    public String getTotal_card_number() {
        return total_card_number;
    }

    public void setTotal_card_number(String total_card_number) {
        this.total_card_number = total_card_number;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getLeft_card_number() {
        return left_card_number;
    }

    public void setLeft_card_number(String left_card_number) {
        this.left_card_number = left_card_number;
    }

    public String getImg_key() {
        return img_key;
    }

    public void setImg_key(String img_key) {
        this.img_key = img_key;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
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

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public boolean isRole() {
        return role;
    }

    public void setRole(boolean role) {
        this.role = role;
    }

    /**
     * The getter is named isIs_exit because the field already starts with is_. Renaming either one
     * changes the bean property name that reflection-based code sees.
     */
    public boolean isIs_exit() {
        return is_exit;
    }

    public void setIs_exit(boolean is_exit) {
        this.is_exit = is_exit;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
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

    /**
     * Returns the stored list itself, not a copy, so a caller that mutates it changes this bean;
     * the same holds for member and res_guile_img.
     */
    public List<String> getMembers() {
        return members;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }

    public List<String> getMember() {
        return member;
    }

    public void setMember(List<String> member) {
        this.member = member;
    }

    public List<String> getRes_guile_img() {
        return res_guile_img;
    }

    public void setRes_guile_img(List<String> res_guile_img) {
        this.res_guile_img = res_guile_img;
    }

}
