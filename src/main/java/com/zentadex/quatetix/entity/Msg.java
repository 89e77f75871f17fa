/*
 * Holds one message item in twenty-one fields covering book, review, sender, guild, reply and
 * reward references plus several content strings. Every field except is_reply_reward is a String
 * that stays null until set, and nothing here requires any field, so readers must null-check each
 * one they use. The type field is free text in this class, so code that picks which content field
 * to show must match its exact strings.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Msg implements Serializable {
    private String book;
    private String review;
    private String sender;
    private String reply;
    private String reward_content;
    private String v_sender;
    /**
     * msg_id is text, so compare ids with equals, not ==.
     */
    private String msg_id;
    private String old_content;
    private String guild;
    /**
     * The only boolean here, so it reads false until set; its getter is isIs_reply_reward, the is
     * prefix added to a name that already begins with is.
     */
    private boolean is_reply_reward;
    /**
     * create_on is a String with no format enforced, so sorting messages by it as text is only
     * correct if every value uses the same zero-padded layout, e.g. "09" rather than "9".
     */
    private String create_on;
    private String user_img_url;
    private String v_book;
    /**
     * Several content fields sit side by side (old_content, by_reply_content, reply_content,
     * review_content, content, sys_content, reward_content), and none is set from another, so each
     * must be filled on its own.
     */
    private String by_reply_content;
    private String reply_content;
    private String review_content;
    private String type;
    private String content;
    private String sys_content;
    private String title;
    /**
     * v_guild sits beside guild with no link enforced; setting one leaves the other unchanged.
     */
    private String v_guild;

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReward_content() {
        return reward_content;
    }

    public void setReward_content(String reward_content) {
        this.reward_content = reward_content;
    }

    public String getV_sender() {
        return v_sender;
    }

    public void setV_sender(String v_sender) {
        this.v_sender = v_sender;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getOld_content() {
        return old_content;
    }

    public void setOld_content(String old_content) {
        this.old_content = old_content;
    }

    public String getGuild() {
        return guild;
    }

    public void setGuild(String guild) {
        this.guild = guild;
    }

    public boolean isIs_reply_reward() {
        return is_reply_reward;
    }

    public void setIs_reply_reward(boolean is_reply_reward) {
        this.is_reply_reward = is_reply_reward;
    }

    public String getCreate_on() {
        return create_on;
    }

    public void setCreate_on(String create_on) {
        this.create_on = create_on;
    }

    public String getUser_img_url() {
        return user_img_url;
    }

    public void setUser_img_url(String user_img_url) {
        this.user_img_url = user_img_url;
    }

    public String getV_book() {
        return v_book;
    }

    public void setV_book(String v_book) {
        this.v_book = v_book;
    }

    public String getBy_reply_content() {
        return by_reply_content;
    }

    public void setBy_reply_content(String by_reply_content) {
        this.by_reply_content = by_reply_content;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getReview_content() {
        return review_content;
    }

    public void setReview_content(String review_content) {
        this.review_content = review_content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSys_content() {
        return sys_content;
    }

    public void setSys_content(String sys_content) {
        this.sys_content = sys_content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getV_guild() {
        return v_guild;
    }

    public void setV_guild(String v_guild) {
        this.v_guild = v_guild;
    }
}
